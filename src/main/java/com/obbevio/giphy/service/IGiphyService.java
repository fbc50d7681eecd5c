package com.obbevio.giphy.service;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.giphy.api.model.GiphyImage;

import java.util.List;

public interface IGiphyService extends ICasprService {

    /**
     * Looks up one gif by its id.
     */
    void getSingleImage(String gifId, Callback<GiphyImage> callback);

    /**
     * Looks up the gifs that match the text.
     */
    void search(String query, Callback<List<GiphyImage>> callback);
}
