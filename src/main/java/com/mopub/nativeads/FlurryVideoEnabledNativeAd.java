/*
 * Wraps a FlurryAdNative as a MoPub BaseNativeAd. fetchAd attaches mFlurryNativelistener and
 * starts the Flurry fetch, and the Flurry callbacks feed back into the MoPub listener and the base
 * class's click and impression notifications. precacheImages caches the main and icon image URLs
 * before reporting the ad as loaded. Asset fields start null and are filled through the setters,
 * then read back by renderers. prepare and clear attach and detach the Flurry tracking view, and
 * destroy releases the Flurry ad and ends the Flurry agent session for the stored context.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.mopub.mobileads.FlurryAgentWrapper;
import com.mopub.mobileads.common.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlurryVideoEnabledNativeAd extends BaseNativeAd implements FlurryBaseNativeAd {
    public static final String LOG_TAG = "FlurryVideoEnabledNativeAd";

    @NonNull
    public final Context mContext;
    @NonNull
    public final FlurryAdNative mFlurryAdNative;
    @NonNull
    public final CustomEventNative.CustomEventNativeListener mCustomEventNativeListener;
    /**
     * Starts empty and is filled by addExtra; getExtras returns this same map, so callers see
     * later additions.
     */
    @NonNull
    public final Map<String, Object> mExtras;

    /**
     * Asset values stay null until their setters run; getImageUrls skips a null main or icon URL.
     */
    @Nullable public String mCallToAction;
    @Nullable public String mIconImageUrl;
    @Nullable public String mMainImageUrl;
    @Nullable public Double mStarRating;
    @Nullable public String mText;
    @Nullable public String mTitle;

    public FlurryVideoEnabledNativeAd(@NonNull final Context context,
                    @NonNull final FlurryAdNative flurryAdNative,
                    @NonNull final CustomEventNative.CustomEventNativeListener customEventNativeListener) {
        this.mContext = context;
        this.mFlurryAdNative = flurryAdNative;
        this.mCustomEventNativeListener = customEventNativeListener;
        mExtras = new HashMap<>();
    }

    /*
     * BaseNativeAd
     */
    @Override
    public void addExtra(@NonNull final String key,
                         @Nullable final Object value) {
        mExtras.put(key, value);
    }

    @Override
    public void clear(@NonNull final View view) {
        // The view argument is not used; removal acts on whatever view prepare handed to Flurry.
        mFlurryAdNative.removeTrackingView();
        if (LogHelper.isLogging()) {
            Log.d(LOG_TAG, "clear(" + (mFlurryAdNative.toString()) +")");
        }
    }

    @Override
    public void destroy() {
        if (LogHelper.isLogging()) {
            Log.d(LOG_TAG, "destroy(" + mFlurryAdNative.toString() + ") started.");
        }
        mFlurryAdNative.destroy();
        // The native ad is destroyed first, then a Flurry agent session is ended for the context
        // given at construction.
        FlurryAgentWrapper.getInstance().endSession(mContext);
    }

    @Override
    public synchronized void fetchAd() {
        if (LogHelper.isLogging()) {
            Log.d(LOG_TAG, "Fetching Flurry Native Ad now.");
        }
        mFlurryAdNative.setListener(mFlurryNativelistener);
        mFlurryAdNative.fetchAd();
    }

    @Override
    @NonNull
    public Map<String, Object> getExtras() {
        return mExtras;
    }

    @Override
    public void onNativeAdLoaded() {
        // Reports this ad as loaded at once, with no caching; precacheImages reports the same
        // event only after its images are cached.
        mCustomEventNativeListener.onNativeAdLoaded(this);
    }

    @Override
    public void precacheImages() {
        // On success the MoPub listener is told the ad loaded; on failure it receives the cache
        // error code instead.
        NativeImageHelper.preCacheImages(mContext, getImageUrls(), new NativeImageHelper.ImageListener() {
            @Override
            public void onImagesCached() {
                if (LogHelper.isLogging()) {
                    Log.d(LOG_TAG, "preCacheImages: Ad image cached.");
                }
                mCustomEventNativeListener.onNativeAdLoaded(FlurryVideoEnabledNativeAd.this);
            }

            @Override
            public void onImagesFailedToCache(final NativeErrorCode nativeErrorCode) {
                mCustomEventNativeListener.onNativeAdFailed(nativeErrorCode);
                if (LogHelper.isLogging()) {
                    Log.d(LOG_TAG, "preCacheImages: Unable to cache Ad image. Error[" + nativeErrorCode.toString() + "]");
                }
            }
        });
    }

    @Override
    public void prepare(@NonNull View view) {
        mFlurryAdNative.setTrackingView(view);
        if (LogHelper.isLogging()) {
            Log.d(LOG_TAG, "prepare(" + (mFlurryAdNative.toString()) + " " + (view.toString()) + ")");
        }
    }

    @Override
    @Nullable
    public String getCallToAction() {
        return mCallToAction;
    }

    @Override
    public void setCallToAction(@Nullable final String s) {
        mCallToAction = s;
    }

    @Override
    @Nullable
    public String getIconImageUrl() {
        return mIconImageUrl;
    }

    @Override
    public void setIconImageUrl(@Nullable final String s) {
        mIconImageUrl = s;
    }

    @Override
    @NonNull
    public List<String> getImageUrls() {
        // Capacity 2 fits the only two possible entries, main image first and then icon. With both
        // URLs null the list is empty, and precacheImages passes that empty list on.
        List<String> result = new ArrayList<String>(2);
        if (getMainImageUrl() != null) {
            result.add(getMainImageUrl());
            if (LogHelper.isLogging()) {
                Log.d(LOG_TAG, "Flurry Native Ad main image found.");
            }
        }
        if (getIconImageUrl() != null) {
            result.add(getIconImageUrl());
            if (LogHelper.isLogging()) {
                Log.d(LOG_TAG, "Flurry Native Ad icon image found.");
            }
        }
        return result;
    }

    @Override
    @Nullable
    public String getMainImageUrl() {
        return mMainImageUrl;
    }

    @Override
    public void setMainImageUrl(@Nullable final String s) {
        mMainImageUrl = s;
    }

    @Override
    @Nullable
    public Double getStarRating() {
        return mStarRating;
    }

    @Override
    public void setStarRating(@Nullable final Double aDouble) {
        mStarRating = aDouble;
    }

    @Override
    @Nullable
    public String getText() {
        return mText;
    }

    @Override
    public void setText(@Nullable final String s) {
        mText = s;
    }

    @Override
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void setTitle(@Nullable final String s) {
        mTitle = s;
    }

    @Override
    public boolean isAppInstallAd() {
        // Any one of three named Flurry assets marks an app install ad, checked in order with
        // short-circuit; for example, a present secRatingImg alone returns true.
        return mFlurryAdNative.getAsset("secRatingImg") != null ||
                mFlurryAdNative.getAsset("secHqRatingImg") != null ||
                mFlurryAdNative.getAsset("appCategory") != null;
    }


    /*
     * Video
     */
    public boolean isVideoAd() {
        return mFlurryAdNative.isVideoAd();
    }

    public void loadVideoIntoView(@NonNull ViewGroup viewGroup) {
        // The getAsset result is used without a null check, so the Flurry ad must have a videoUrl
        // asset.
        mFlurryAdNative.getAsset("videoUrl").loadAssetIntoView(viewGroup);
    }


    /*
     * Flurry Listener
     */
    public final FlurryAdNativeListener mFlurryNativelistener = new FlurryCustomEventNative.FlurryBaseAdListener(this) {
        // Each listener override runs the FlurryBaseAdListener handler first, then maps the Flurry
        // event onto MoPub: a click becomes notifyAdClicked and a logged impression becomes
        // notifyAdImpressed.
        @Override
        public void onClicked(final FlurryAdNative flurryAdNative) {
            super.onClicked(flurryAdNative);
            FlurryVideoEnabledNativeAd.this.notifyAdClicked();
        }

        @Override
        public void onError(final FlurryAdNative flurryAdNative, final FlurryAdErrorType flurryAdErrorType, final int i) {
            super.onError(flurryAdNative, flurryAdErrorType, i);
            // Every Flurry error, whatever its type or code, reaches MoPub as NETWORK_NO_FILL.
            mCustomEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
        }

        @Override
        public void onImpressionLogged(final FlurryAdNative flurryAdNative) {
            super.onImpressionLogged(flurryAdNative);
            FlurryVideoEnabledNativeAd.this.notifyAdImpressed();
        }
    };
}
