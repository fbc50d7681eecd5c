package com.obbevio.image.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.meetme.mopub.RequestManagerWrapper;

import app.image2.DisplayMode;
import app.image2.ImageUrlFormatter;
import app.inject.Injector;

/**
 * Loads bitmaps through the Glide request manager that the loader was initialised with.
 */
public class GlideImageLoader {
    /**
     * Set by the owner's initWith calls; the loads below need it.
     */
    public GlideRequestManager glideRequestManager;

    /**
     * Fills image URL templates with the size code of a display mode (app.image2.GlideImageLoader).
     */
    public ImageUrlFormatter urlFormatter;

    /**
     * The shared options that lifecycle-bound request managers add to their requests, if any.
     */
    public Injector injector;

    /**
     * What app.image2.GlideImageLoader loads through, set by its withContext, withFragment or
     * withActivity.
     */
    public RequestManagerWrapper requests;

    /**
     * The request manager bound to the first fragment or activity, once there is one.
     */
    public FormattingRequestManager boundRequests;

    public RequestBuilder<Bitmap> load(String url) {
        return glideRequestManager.loadBitmap(url);
    }

    public RequestBuilder<Bitmap> loadBitmap(String url) {
        return glideRequestManager.loadBitmap(url);
    }

    /**
     * Loads the URL template filled for the display mode through requests.
     */
    public RequestBuilder<Bitmap> loadForType(DisplayMode displayMode, String url) {
        return requests.load(urlFormatter.formatUrl(displayMode, url));
    }
}
