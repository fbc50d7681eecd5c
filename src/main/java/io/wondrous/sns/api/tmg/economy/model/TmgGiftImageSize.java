package io.wondrous.sns.api.tmg.economy.model;

public enum TmgGiftImageSize {

    S160(160),
    S240(240),
    S320(320),
    S400(400),
    S640(640);

    public final int mSizeValue;

    TmgGiftImageSize(int sizeValue) {
        mSizeValue = sizeValue;
    }

    public static final TmgGiftImageSize[] IMAGE_SIZES = new TmgGiftImageSize[] {
        // The order of sizes is critical here. Do not add new values without considering this.
        TmgGiftImageSize.S160,
        TmgGiftImageSize.S240,
        TmgGiftImageSize.S320,
        TmgGiftImageSize.S400,
        TmgGiftImageSize.S640,
    };

    /**
     * @return the pixel value for the current enum.
     */
    public int sizeValue() {
        return mSizeValue;
    }

    /**
     * Picks the smallest size at or above the value, e.g. 300 gives S320. Anything above 640 falls
     * back to S640. This relies on IMAGE_SIZES being ascending.
     */
    public static  TmgGiftImageSize fromDeviceDensity(int deviceDensity) {
        for (TmgGiftImageSize imageSize: IMAGE_SIZES) {
            if (deviceDensity <= imageSize.sizeValue()) {
                return imageSize;
            }
        }
        return S640;
    }
}
