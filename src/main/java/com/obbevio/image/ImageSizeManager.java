package com.obbevio.image;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obbevio.image.interfaces.DeviceConfig;

/**
 * Turns an image URL template into the URL of the size this device loads for a kind of image.
 */
public class ImageSizeManager {
    private final DeviceConfig mDeviceConfig;

    public ImageSizeManager(DeviceConfig deviceConfig) {
        mDeviceConfig = deviceConfig;
    }

    /**
     * The template with the size code filled in, or null for an empty template.
     */
    @Nullable
    public String getUrlForSize(ImageSizeType imageSizeType, @Nullable String templateUrl) {
        if (TextUtils.isEmpty(templateUrl)) {
            return null;
        }
        return String.format(templateUrl, mDeviceConfig.getImageSize(imageSizeType).code);
    }

    @Nullable
    public String getImageUrl(ImageSizeType imageSizeType, @Nullable String templateUrl) {
        return getUrlForSize(imageSizeType, templateUrl);
    }
}
