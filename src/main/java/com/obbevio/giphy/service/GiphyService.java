/*
 * Answers the IGiphyService lookups by calling GiphyApi synchronously and handing the "data" part
 * of each response to the callback.
 */
package com.obbevio.giphy.service;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.giphy.api.GiphyApi;
import com.obbevio.giphy.api.model.GiphyImage;
import com.obbevio.service.TaggedService;

import java.util.List;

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
        // blockingGet holds the calling thread until the response arrives, so the callback runs on
        // that thread before the method returns; a failed request throws here rather than reaching
        // the callback.
        callback.onSuccess(mGiphyApi.getGif(gifId).blockingGet().mData);
    }

    @Override
    public void search(String query, Callback<List<GiphyImage>> callback) {
        callback.onSuccess(mGiphyApi.search(query).blockingGet().mData);
    }
}
