/*
 * Wraps a Glide request manager so that each string load made through it returns the injector's
 * version of the request.
 */
package com.obbevio.image.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meetme.mopub.RequestManagerWrapper;

import app.image2.ImageUrlFormatter;
import app.inject.Injector;

/**
 * The request manager bound to a fragment or activity: its loads get the injector's shared options.
 */
public class FormattingRequestManager extends RequestManagerWrapper {
    public final ImageUrlFormatter urlFormatter;

    public final Injector injector;

    public FormattingRequestManager(ImageUrlFormatter urlFormatter, Injector injector, RequestManager requestManager) {
        super(requestManager, 0);
        this.urlFormatter = urlFormatter;
        this.injector = injector;
    }

    @Override
    public RequestBuilder<Bitmap> load(String url) {
        RequestBuilder<Bitmap> request = super.load(url);
        // A null injector is allowed and yields the wrapped manager's request unchanged; otherwise
        // the builder the injector returns replaces it, so whatever the injector adds applies to
        // every such load.
        return injector != null ? injector.inject(request) : request;
    }
}
