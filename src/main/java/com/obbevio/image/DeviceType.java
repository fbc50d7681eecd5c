/*
 * Groups devices into three memory tiers and gives each tier the image size to request for normal,
 * large and full-screen slots. detectForContext picks the tier from the app's heap limit, and
 * getImageSize then maps a requested slot to that tier's size.
 */
package com.obbevio.image;

import android.app.ActivityManager;
import android.content.Context;

import app.image2.ImageSize;
import com.obbevio.image.interfaces.DeviceConfig;

public enum DeviceType implements DeviceConfig {
    LOW(ImageSize.SIZE_120, ImageSize.SIZE_480, ImageSize.SIZE_800),
    MEDIUM(ImageSize.SIZE_240, ImageSize.SIZE_800, ImageSize.SIZE_1440),
    HIGH(ImageSize.SIZE_480, ImageSize.SIZE_800, ImageSize.SIZE_1440);

    public final ImageSize mNormal;
    public final ImageSize mLarge;
    public final ImageSize mFullScreen;

    DeviceType(ImageSize normal, ImageSize large, ImageSize fullScreen) {
        mNormal = normal;
        mLarge = large;
        mFullScreen = fullScreen;
    }

    /**
     * Tiers by the per-app heap limit in megabytes: 32 or less gives LOW, 33 to 127 gives MEDIUM,
     * and 128 or more gives HIGH. For example, a memory class of 64 yields MEDIUM.
     */
    public static DeviceType detectForContext(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int deviceMemoryClass = manager.getMemoryClass();
        if (deviceMemoryClass <= 32) {
            return LOW;
        } else if (deviceMemoryClass < 128) {
            return MEDIUM;
        } else {
            return HIGH;
        }
    }

    @Override
    public ImageSize getImageSize(ImageSizeType imageSizeType) {
        switch (imageSizeType) {
            case NORMAL:
                return mNormal;
            case LARGE:
                return mLarge;
            case FULLSCREEN:
                return mFullScreen;
            default:
                String message = "Unsupported ImageType: " + imageSizeType;
                return mNormal;
        }
    }
}
