// Stand-in for the GDT ad SDK error (com.qq.e.comm.util.AdError).
package com.qq.e.comm.util;

public class AdError {
    public static final int NO_SLOT = -1;
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }

    /** The error a stand-in load answers with when the pos id is empty. */
    public static AdError noSlot() {
        return new AdError(NO_SLOT, "empty pos id");
    }
}
