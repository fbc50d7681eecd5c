package com.obbevio.image.glide;

import app.image2.ImageUrlFormatter;

import imagecache.DiskCache;

/**
 * What the glide image loader makes its clients from: the formatter that fills image URL templates
 * and the app's one disk cache. It is the Glide holder that {@code app.image2.GlideImageLoader}
 * loads through.
 */
public class GlideClientFactory extends GlideImageLoader {
    public final DiskCache diskCache;

    public GlideClientFactory(ImageUrlFormatter urlFormatter, DiskCache diskCache) {
        this.urlFormatter = urlFormatter;
        this.diskCache = diskCache;
    }
}
