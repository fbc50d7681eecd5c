/*
 * Picks which sized variant of an image URL to load through Glide from the sizes already in the
 * disk cache. loadImage asks the request manager for a cached size, with the requested size
 * checked first. It then loads the requested URL, or a cached size with a later ImageSizeType
 * ordinal instead, or the requested URL with a cached earlier-ordinal size as its thumbnail.
 * requestManager is not set by the constructor and must be assigned before loadImage runs.
 */
package com.obbevio.image.glide;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.obbevio.image.ImageSizeManager;
import com.obbevio.image.ImageSizeType;

public class GlideAdaptiveImageLoader extends GlideImageLoader {
    public final ImageSizeManager sizeManager;
    public final TaggedDiskCache diskCache;
    public GlideAdaptiveRequestManager requestManager;

    public GlideAdaptiveImageLoader(ImageSizeManager sizeManager, TaggedDiskCache diskCache) {
        this.sizeManager = sizeManager;
        this.diskCache = diskCache;
    }

    public RequestBuilder<Bitmap> loadImage(ImageSizeType type, String url) {
        // A null or empty url skips every size lookup.
        if (TextUtils.isEmpty(url)) {
            return requestManager.loadBitmap(null);
        }

        RequestBuilder<Bitmap> loader;
        String fullUrl = sizeManager.getUrlForSize(type, url);
        ImageSizeType largestAvailableSize = requestManager.findAvailableSizeType(type, url);
        // When the requested size is itself cached, the lookup returns type itself, so the
        // requested URL loads unchanged.
        if (largestAvailableSize != null && largestAvailableSize != type) {
            if (largestAvailableSize.ordinal() > type.ordinal()) {
                fullUrl = sizeManager.getUrlForSize(largestAvailableSize, url);
            } else {
                RequestBuilder<Bitmap> availableSizeLoader = null;
                // Show the cached size as a thumbnail while the requested size loads
                if (!TextUtils.isEmpty(url)
                        && requestManager.findAvailableSizeType(largestAvailableSize, url) != null) {
                    availableSizeLoader = requestManager.loadBitmap(
                            requestManager.sizeManager.getUrlForSize(largestAvailableSize, url));
                }

                loader = requestManager.loadBitmap(fullUrl);
                if (availableSizeLoader != null) {
                    loader = loader.thumbnail(availableSizeLoader);
                }

                return loader;
            }
        }

        return load(fullUrl);
    }
}
