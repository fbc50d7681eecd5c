package com.obbevio.live.stream.gifts.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Glide target that records the downloaded file on info once the load completes.
 */
public class GiftItemInfoCache$3 extends SimpleTarget {
    public final GiftItemInfo info;

    public GiftItemInfoCache$3(GiftItemInfoCache cache, GiftItemInfo info) {
        this.info = info;
    }

    public void setCachedFile(@NonNull File file) {
        info.soundFile = file;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The request must load a File; any other resource type throws ClassCastException here.
        setCachedFile((File) resource);
    }
}
