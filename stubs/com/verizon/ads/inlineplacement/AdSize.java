// Stand-in for the Verizon Ads SDK's inline AdSize (com.verizon.ads.inlineplacement), which no
// reachable registry serves: an inline ad's width and height.
package com.verizon.ads.inlineplacement;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
