// Stand-in for the bytedance mediation SDK error (com.bytedance.msdk.api.AdError).
package com.bytedance.msdk.api;

public class AdError {
    public static final int NO_SLOT = -1;
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
