// Stand-in for Snap Kit's Creative Kit (com.snapchat.kit.sdk:creative, not served on Maven Central):
// a sticker image with its size.
package com.snapchat.kit.sdk.creative.models;

import java.io.File;

public final class SnapSticker {
    private final File file;
    private float width;
    private float height;

    public SnapSticker(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
