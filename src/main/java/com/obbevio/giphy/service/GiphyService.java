package com.obbevio.giphy.service;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.giphy.api.GiphyApi;
import com.obbevio.giphy.api.model.GiphyImage;
import com.obbevio.service.TaggedService;

import javax.inject.Inject;

/**
 * Giphy lookups against GiphyApi.
 */
public class GiphyService extends TaggedService implements IGiphyService {

    @Inject public GiphyApi mGiphyApi;

    public GiphyService() {
        super("GiphyService");
    }

    @Override
    public void getSingleImage(String gifId, Callback<GiphyImage> callback) {
        callback.onSuccess(mGiphyApi.getGif(gifId).blockingGet().mData);
    }
}
