/*
 * Sets up one shared Picasso instance with an in-memory LRU cache sized by ImageLoaderUtils.
 * Requests from it decode bitmaps as RGB_565. loadSized first resolves a path to the URL for a
 * chosen size through ImageSizeManager, then goes through load.
 */
package com.obbevio.image.picasso;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.obbevio.image.ImageLoaderUtils;
import com.obbevio.image.ImageSizeManager;
import com.obbevio.image.ImageSizeType;

public class PicassoImageLoader {
    public static Picasso picasso;

    public final ImageSizeManager sizeManager;

    public PicassoImageLoader(Context context, ImageSizeManager sizeManager) {
        this.sizeManager = sizeManager;

        // Only the first loader builds the static instance; later loaders reuse it and their
        // context is not used for it. Picasso allows setSingletonInstance once, so this check also
        // keeps that call from repeating here.
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(context);
            int cacheSize = ImageLoaderUtils.calculateCacheSize(context);
            builder.memoryCache(new LruCache(cacheSize));
            builder.indicatorsEnabled(false).loggingEnabled(false);
            picasso = builder.build();
            Picasso.setSingletonInstance(picasso);
        }
    }

    public RequestCreator loadSized(ImageSizeType sizeType, String path) {
        String resolvedUrl = sizeManager.getImageUrl(sizeType, path);
        return load(resolvedUrl);
    }

    public RequestCreator load(String path) {
        // RGB_565 stores two bytes per pixel instead of four and has no alpha, so a 1000x1000
        // image takes about 2 MB instead of 4 MB.
        return picasso.load(path).config(Bitmap.Config.RGB_565);
    }

    public void release() {
    }
}
