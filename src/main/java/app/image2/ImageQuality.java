/*
 * Maps each quality level to an ImageSize for each DisplayMode. For example, MEDIUM gives SIZE_240
 * for NORMAL, SIZE_800 for LARGE and SIZE_1440 for FULLSCREEN. MEDIUM and HIGH differ only in
 * their NORMAL size.
 */
package app.image2;

import app.image.ImageQualitySetting;

public enum ImageQuality implements ImageQualitySetting {
    LOW(ImageSize.SIZE_120, ImageSize.SIZE_480, ImageSize.SIZE_800),
    MEDIUM(ImageSize.SIZE_240, ImageSize.SIZE_800, ImageSize.SIZE_1440),
    HIGH(ImageSize.SIZE_480, ImageSize.SIZE_800, ImageSize.SIZE_1440);

    private final ImageSize mNormal;
    private final ImageSize mLarge;
    private final ImageSize mFullScreen;

    ImageQuality(ImageSize normal, ImageSize large, ImageSize fullScreen) {
        this.mNormal = normal;
        this.mLarge = large;
        this.mFullScreen = fullScreen;
    }

    /**
     * Any mode without its own case falls back to the NORMAL size, and a null mode throws a
     * NullPointerException in the switch.
     */
    public final ImageSize sizeFor(DisplayMode displayMode) {
        switch (displayMode) {
            case NORMAL:
                return this.mNormal;
            case LARGE:
                return this.mLarge;
            case FULLSCREEN:
                return this.mFullScreen;
            default:
                displayMode.toString();
                return this.mNormal;
        }
    }
}
