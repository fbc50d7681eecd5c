package com.obbevio.experiments.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promotional banner of the live screens, as the experiments configure it: a small image for the
 * pager, a full image for the detail screen, a button label and where the button leads (an app
 * link, else a web page).
 */
public class LivePromoBanner implements Serializable {

    @SerializedName("bannerId")
    public String mBannerId;

    @SerializedName("smallBannerUrl")
    public String mSmallBannerUrl;

    @SerializedName("fullBannerUrl")
    public String mFullBannerUrl;

    @SerializedName("ctaText")
    public String mCtaText;

    @SerializedName("appLink")
    public String mAppLink;

    @SerializedName("targetUrl")
    public String mTargetUrl;

    public String getBannerId() {
        return mBannerId;
    }

    public String getSmallBannerUrl() {
        return mSmallBannerUrl;
    }

    public String getFullBannerUrl() {
        return mFullBannerUrl;
    }

    public String getCtaText() {
        return mCtaText;
    }

    public String getAppLink() {
        return mAppLink;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }
}
