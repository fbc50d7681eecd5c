/*
 * Wraps a Glide RequestManager and builds bitmap requests from a URL string. Disk caching is
 * turned off for a non-null URL that does not end in .gif, compared in lower case; GIF and null
 * URLs keep Glide's default strategy.
 */
package com.obbevio.image.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager {

    public final RequestManager requestManager;

    public GlideRequestManager(final RequestManager glideRequestManager) {
        this.requestManager = glideRequestManager;
    }

    public RequestBuilder<Bitmap> loadBitmap(final String imageUrl) {
        RequestBuilder<Bitmap> builder = requestManager.asBitmap().load(imageUrl);
        // GIFs keep the default disk cache strategy
        if (imageUrl != null && !imageUrl.toLowerCase().endsWith(".gif")) {
            // For example "photo.JPG" lowercases to "photo.jpg", so it gets no disk cache, while
            // "anim.GIF" keeps the default.
            builder = builder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        }
        return builder;
    }
}
