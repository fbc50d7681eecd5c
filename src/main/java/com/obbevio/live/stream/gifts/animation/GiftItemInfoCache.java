/*
 * Holds gifts whose photo, image and sound are still loading, plus the loader callbacks that fill
 * them in. Each callback keeps the GiftItemInfo it was built for and sets one field on it when its
 * load finishes: userPhoto, giftImage or soundFile. The pending map keeps insertion order, so
 * iterating it yields gifts in arrival order. Gifts with the same key share one entry.
 */
package com.obbevio.live.stream.gifts.animation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.live.stream.gifts.utils.GiftImageSizeResolver;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gifts whose photo, image and sound are loading, in the order they arrived, keyed by
 * GiftItemInfo.keyOf.
 */
public class GiftItemInfoCache {
    public final Context context;
    public final TaggedImageLoader imageLoader;
    public final GiftImageSizeResolver urlFormatter;
    /**
     * With a LinkedHashMap, putting a key that is already present keeps the entry's original place
     * in the order.
     */
    public final Map<String, GiftItemInfo> pending = new LinkedHashMap<>();

    public GiftItemInfoCache(Context context, TaggedImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
        // The size resolver is built here from the given context, not passed in.
        this.urlFormatter = new GiftImageSizeResolver(context);
    }

    /**
     * Records the sender's photo on info once it loads.
     */
    public static class UserPhotoCallback implements ImageLoadingCallback<Bitmap> {
        public final GiftItemInfo info;

        public UserPhotoCallback(GiftItemInfoCache cache, GiftItemInfo info) {
            this.info = info;
        }

        @Override
        public void onSuccess(Bitmap resource) {
            info.userPhoto = resource;
        }

        /**
         * A failed load changes nothing, so userPhoto keeps its earlier value, which is null if it
         * was never set.
         */
        @Override
        public void onFailure() {
        }
    }

    /**
     * Records the gift image on info once it loads.
     */
    public static class GiftImageCallback implements ImageLoadingCallback<Bitmap> {
        public final GiftItemInfo info;

        public GiftImageCallback(GiftItemInfoCache cache, GiftItemInfo info) {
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

    /**
     * Glide target for the gift's sound; when the load is ready it stores the file on info.
     */
    public static class SoundFileTarget extends SimpleTarget {
        public final GiftItemInfo info;

        public SoundFileTarget(GiftItemInfoCache cache, GiftItemInfo info) {
            this.info = info;
        }

        public void setCachedFile(@NonNull File file) {
            info.soundFile = file;
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
            // Glide passes the resource untyped, so the request must load a File or this cast
            // throws ClassCastException.
            setCachedFile((File) resource);
        }
    }
}
