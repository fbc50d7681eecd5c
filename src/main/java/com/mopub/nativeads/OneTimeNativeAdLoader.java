package com.mopub.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.mobileads.common.LogHelper;

import util.text.builder.helper.TextBuilderHelper;

import java.lang.ref.WeakReference;

/**
 * Loads and renders a single native ad, then hands it to the registered
 * {@link OneTimeAdListener} once.
 */

public class OneTimeNativeAdLoader {

    /**
     * Callback notified when a native ad has been rendered into its view.
     */

    public interface OneTimeAdListener {
        /**
         * Notify that native ad is rendered
         *
         * @param adView A view of the ad that has been rendered.
         * @param nativeAd Native ad that has been rendered
         */
        void onNativeAdRendered(@NonNull final View adView, @NonNull final NativeAd nativeAd);
    }

    /**
     * Built as "OneTimeAd:" followed by the ad id, e.g. "OneTimeAd:abc" for id "abc".
     */
    public final String logTag;

    /**
     * Held weakly so this loader does not keep the activity alive; every entry point returns early
     * once it has been collected.
     */
    @NonNull
    public final WeakReference<Activity> activityRef;

    @Nullable
    public OneTimeAdListener listener;

    @Nullable
    public View adView;

    @Nullable
    public ViewGroup container;

    @NonNull
    public final NativeAdSource.AdSourceListener adSourceListener;

    public NativeAdSource adSource;

    public OneTimeNativeAdLoader(final @NonNull String adId,
                                 final @NonNull Activity activity,
                                 final @NonNull CachingNativeAdSource adSource) {
        logTag = TextBuilderHelper.concat("OneTimeAd:", adId);

        this.adSource = adSource;

        activityRef = new WeakReference<>(activity);

        // One-shot listener: it detaches itself from the source on the first callback that finds a
        // live activity.
        adSourceListener = new NativeAdSource.AdSourceListener() {
            @Override
            public void onAdsAvailable() {
                // If the activity is gone, nothing is dequeued and the listener stays attached to
                // the source.
                final Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }

                final NativeAd nativeAd = OneTimeNativeAdLoader.this.adSource.dequeueAd();
                // Detached before the null check, so even an empty dequeue ends this loader's
                // interest in the source.
                OneTimeNativeAdLoader.this.adSource.setAdSourceListener(null);
                if (nativeAd == null) {
                    return;
                }

                // A recycled view passed to loadAd is reused; otherwise a new one is created with
                // the stored container as parent.
                final View adView = OneTimeNativeAdLoader.this.adView == null
                        ? nativeAd.createAdView(activity, container)
                        : OneTimeNativeAdLoader.this.adView;

                // Prepare the NativeAd instance for tracking the different view elements associated with the native ad.
                nativeAd.prepare(adView);

                // Render the NativeAd into the view.
                nativeAd.renderAdView(adView);

                // Cleared after the first call, so the listener is told about one rendered ad at
                // most.
                if (listener != null) {
                    listener.onNativeAdRendered(adView, nativeAd);
                    listener = null;
                }
            }
        };
    }

    /**
     * This method loads an ad and places it in the view reused or created by this loader.
     * You can reuse the objects by passing a recycled adView.
     *
     * @param mopubAdId       An ad unit id that represents a specific ad.
     * @param requestParameters Parameter to be passed to the ad server on the request.
     * @param adView a recycled view, passing it to the loader will cause it to be reused.
     * @param container The parent used when the loader has to create a new ad view.
     */

    public void loadAd(@NonNull final String mopubAdId,
                       @Nullable final RequestParameters requestParameters,
                       @Nullable final View adView,
                       @Nullable final ViewGroup container) {

        // A collected activity means no request is made and the stored view and container are left
        // unchanged.
        final Activity activity = activityRef.get();
        if (activity == null) {
            LogHelper.isLogging();
            return;
        }

        // Stored before the request because the source callback reads these fields.
        this.adView = adView;
        this.container = container;
        // Attached before loading so it is in place when the source reports ads.
        adSource.setAdSourceListener(adSourceListener);
        // Instruct the CachingNativeAdSource instance to make a request for native ads.
        if (adSource instanceof CachingNativeAdSource) {
            CachingNativeAdSource cachingAdSource = (CachingNativeAdSource) adSource;
            cachingAdSource.loadAdsWithAdditionalCacheLimit(activity, mopubAdId, requestParameters);
        } else {
            adSource.d(activity, mopubAdId, requestParameters);
        }
    }

    /**
     * Replaces any earlier listener; passing null means the rendered ad is reported to no one.
     */
    public void setOneTimeAdListener(OneTimeAdListener listener) {
        this.listener = listener;
    }
}
