/*
 * Three photo-browsing modes keyed "0" to "2", each fixing whether a photo counter shows and
 * whether photos flip.
 */
package com.obbevio.experiments.variant;

public enum BrowsePhotosVariant implements Variant<String> {
    /**
     * Flipping comes only with the counter: no constant flips photos without showing it.
     */
    OFF("0", false, false),
    PHOTO_COUNTER("1", true, false),
    PHOTO_COUNTER_FLIP("2", true, true);

    public final String mValue;
    private final boolean mShowPhotoCounter;
    private final boolean mFlipPhotos;

    BrowsePhotosVariant(String value, boolean showPhotoCounter, boolean flipPhotos) {
        mValue = value;
        mShowPhotoCounter = showPhotoCounter;
        mFlipPhotos = flipPhotos;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    public boolean shouldShowPhotoCounter() {
        return mShowPhotoCounter;
    }

    public boolean shouldFlipPhotos() {
        return mFlipPhotos;
    }
}
