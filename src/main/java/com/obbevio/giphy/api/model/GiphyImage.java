/*
 * Gson data holder for one GIPHY item, with each field filled from the JSON key named in its
 * annotation. Only the id, the rendition map with its string keys, and the url have getters.
 * Implementing Serializable lets an instance be written with Java serialization.
 */
package com.obbevio.giphy.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * An object representing the image itself.
 */

public class GiphyImage implements Serializable {

    @SerializedName("id")
    public String mId;
    @SerializedName("images")
    public Map<String, GiphyImageParameters> mImages;
    @SerializedName("source_post_url")
    String mSourcePostUrl;
    @SerializedName("source_tld")
    String mSourceTld;
    @SerializedName("type")
    String mType;
    @SerializedName("import_datetime")
    String mImportDatetime;
    @SerializedName("trending_datetime")
    String mTrendingDatetime;
    @SerializedName("rating")
    String mRating;
    @SerializedName("slug")
    String mSlug;
    @SerializedName("bitly_gif_url")
    String mBitlyGifUrl;
    @SerializedName("bitly_url")
    String mBitlyUrl;
    @SerializedName("embed_url")
    String mEmbedUrl;
    @SerializedName("username")
    String mUsername;
    @SerializedName("source")
    String mSource;
    @SerializedName("caption")
    String mCaption;
    @SerializedName("content_url")
    String mContentUrl;
    @SerializedName("url")
    public String mUrl;

    public final String getId() {
        return mId;
    }

    /**
     * Returns the raw Map type, so callers get unchecked entries and must cast values back to
     * GiphyImageParameters.
     */
    public final Map getImages() { return mImages; }

    public final String getUrl() { return mUrl; }

}
