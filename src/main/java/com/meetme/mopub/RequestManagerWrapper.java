package com.meetme.mopub;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * A Glide request manager whose loads decode to bitmaps, as app.image2.GlideImageLoader reads them.
 */
public class RequestManagerWrapper {
    public final RequestManager requestManager;

    /**
     * defaults is the mask of the arguments left out (3: no URL formatter and no injector), as the
     * context-bound loader passes it.
     */
    public RequestManagerWrapper(RequestManager requestManager, int defaults) {
        this.requestManager = requestManager;
    }

    public RequestBuilder<Bitmap> load(String url) {
        return requestManager.asBitmap().load(url);
    }
}
