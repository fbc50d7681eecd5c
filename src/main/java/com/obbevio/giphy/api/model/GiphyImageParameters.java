package com.obbevio.giphy.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rendition of a Giphy image: where its gif and its mp4 are served, its width in pixels and
 * its size in bytes.
 */
public class GiphyImageParameters implements Serializable {

    @SerializedName("url")
    public String mUrl;
    @SerializedName("mp4")
    public String mMp4Url;
    @SerializedName("width")
    public int mWidth;
    @SerializedName("size")
    public int mSize;
}
