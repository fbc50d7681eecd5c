/*
 * Holds one announcement entry read from a raw map. The constructor pulls three string values, and
 * the getters expose them, with getImageUrl filling a size bucket into the image URL pattern.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.NonNull;

import com.meetme.util.Objects;

import java.util.Map;

public class ParseSnsAnnouncementItem {

    public final String mSiteUrl;
    public final String mImageURLPattern;
    public final String mType;

    public ParseSnsAnnouncementItem(@NonNull Map<String,Object> items) {
        // A value that is present but not a String makes this cast throw ClassCastException before
        // the null check runs.
        String siteUrl = (String) items.get("siteURL");
        // Each required key is passed through requireNonNullMessage with a message naming that
        // key.
        Objects.requireNonNullMessage(siteUrl, "Missing siteURL");
        this.mSiteUrl = siteUrl;

        String urlPattern = (String) items.get("imageURLPattern");
        Objects.requireNonNullMessage(urlPattern, "Missing imageURLPattern");
        this.mImageURLPattern = urlPattern;

        String type = (String) items.get("eventType");
        Objects.requireNonNullMessage(type, "Missing eventType");
        this.mType = type;
    }

    @NonNull
    public String getImageUrlPattern() {
        return mImageURLPattern;
    }

    @NonNull
    public String getImageUrl(int bucket) {
        return getImageUrlPattern().replace("@size_bucket", String.valueOf(bucket));
    }

    @NonNull
    public String getWebUrl() {
        return mSiteUrl;
    }

    @NonNull
    public String getType() {
        return mType;
    }
}
