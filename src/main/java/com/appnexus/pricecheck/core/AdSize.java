package com.appnexus.pricecheck.core;

/**
 * A size an ad unit accepts, in dp.
 */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
