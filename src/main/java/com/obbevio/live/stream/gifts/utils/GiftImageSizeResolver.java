package com.obbevio.live.stream.gifts.utils;

import android.content.Context;

import com.obbevio.image.DeviceType;
import com.obbevio.image.ImageSizeManager;
import com.obbevio.image.ImageSizeType;

/**
 * Fills a gift's image URL template with the size this device loads.
 */
public class GiftImageSizeResolver {
    public final ImageSizeManager sizeManager;

    public GiftImageSizeResolver(Context context) {
        sizeManager = new ImageSizeManager(DeviceType.detectForContext(context));
    }

    public String resolve(String templateUrl) {
        return sizeManager.getUrlForSize(ImageSizeType.NORMAL, templateUrl);
    }
}
