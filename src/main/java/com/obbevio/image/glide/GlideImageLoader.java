package com.obbevio.image.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;

/**
 * Loads bitmaps through the Glide request manager that the loader was initialised with.
 */
public class GlideImageLoader {
    /**
     * Set by the owner's initWith calls; the loads below need it.
     */
    public GlideRequestManager glideRequestManager;

    public RequestBuilder<Bitmap> load(String url) {
        return glideRequestManager.loadBitmap(url);
    }

    public RequestBuilder<Bitmap> loadBitmap(String url) {
        return glideRequestManager.loadBitmap(url);
    }
}
