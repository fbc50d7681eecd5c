package com.obbevio.giphy.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to a gif search: the gifs found under "data".
 */
public class GiphySearchResponse {

    @SerializedName("data")
    public List<GiphyImage> mData;
}
