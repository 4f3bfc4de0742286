// Stand-in for the GDT ad SDK express size (com.qq.e.ads.nativ.ADSize; -2 is wrap content).
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
