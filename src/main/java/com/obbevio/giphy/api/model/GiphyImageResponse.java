package com.obbevio.giphy.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a single gif lookup: the image under "data".
 */
public class GiphyImageResponse {

    @SerializedName("data")
    public GiphyImage mData;
}
