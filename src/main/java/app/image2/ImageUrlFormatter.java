/*
 * Builds a concrete URL by formatting the template with the size code for the display mode; for
 * example, with LOW and NORMAL, a %s becomes l_static.
 */
package app.image2;

import android.text.TextUtils;

import app.image.ImageQualitySetting;

public final class ImageUrlFormatter {
    public final ImageQualitySetting provider;

    public ImageUrlFormatter(ImageQualitySetting provider) {
        this.provider = provider;
    }

    public final String formatUrl(DisplayMode displayMode, String str) {
        // Returns empty or null input unchanged. The provider must be an ImageQuality, or the cast
        // throws.
        return TextUtils.isEmpty(str) ? str : String.format(str, ((ImageQuality) this.provider).sizeFor(displayMode).code);
    }
}
