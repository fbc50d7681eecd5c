package com.obbevio.live.stream.gifts.animation;

import android.graphics.Bitmap;

import com.obbevio.image.interfaces.ImageLoadingCallback;

/**
 * Records the sender's photo on info once it loads.
 */
public class GiftItemInfoCache$1 implements ImageLoadingCallback<Bitmap> {
    public final GiftItemInfo info;

    public GiftItemInfoCache$1(GiftItemInfoCache cache, GiftItemInfo info) {
        this.info = info;
    }

    @Override
    public void onSuccess(Bitmap resource) {
        info.userPhoto = resource;
    }

    @Override
    public void onFailure() {
    }
}
