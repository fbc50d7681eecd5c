package com.obbevio.giphy.service;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.giphy.api.model.GiphyImage;

public interface IGiphyService extends ICasprService {

    /**
     * Looks up one gif by its id.
     */
    void getSingleImage(String gifId, Callback<GiphyImage> callback);
}
