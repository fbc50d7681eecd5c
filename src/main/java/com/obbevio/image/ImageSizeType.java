/*
 * Kinds of image; DeviceConfig maps each to the size this device loads.
 */
package com.obbevio.image;

public enum ImageSizeType {
    NORMAL,
    LARGE,
    FULLSCREEN
}
