package com.obbevio.live.stream.gifts.animation;

import android.graphics.Bitmap;

import com.obbevio.image.interfaces.ImageLoadingCallback;

/**
 * Records the gift image on info once it loads.
 */
public class GiftItemInfoCache$2 implements ImageLoadingCallback<Bitmap> {
    public final GiftItemInfo info;

    public GiftItemInfoCache$2(GiftItemInfoCache cache, GiftItemInfo info) {
        this.info = info;
    }

    @Override
    public void onSuccess(Bitmap resource) {
        info.giftImage = resource;
    }

    @Override
    public void onFailure() {
    }
}
