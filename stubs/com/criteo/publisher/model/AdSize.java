// Stand-in for the Criteo Publisher SDK's AdSize (com.criteo.publisher.model), which no reachable
// registry serves: an ad's width and height.
package com.criteo.publisher.model;

public final class AdSize {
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
