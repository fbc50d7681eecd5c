package com.obbevio.live.stream.gifts.animation;

import android.content.Context;

import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.gifts.utils.GiftImageSizeResolver;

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
    public final Map<String, GiftItemInfo> pending = new LinkedHashMap<>();

    public GiftItemInfoCache(Context context, TaggedImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.urlFormatter = new GiftImageSizeResolver(context);
    }
}
