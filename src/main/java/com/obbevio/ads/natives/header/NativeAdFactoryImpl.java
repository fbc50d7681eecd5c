/*
 * Takes native header ads from a MoPub header ad source and puts them into caller-supplied
 * containers. Each render call dequeues one ad for the given gender, creates its view, prepares
 * it, renders it and adds it to the container. The closeable variant also wires a close button
 * that removes the ad and stays hidden until closeDelay has passed.
 */
package com.obbevio.ads.natives.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeHeaderAdCache;
import com.mopub.nativeads.NativeHeaderAdSource;
import com.obbevio.ads.AdUtils;
import com.obbevio.ads.R;
import com.obbevio.ads.targeting.MoPubNativeTargeting;

public class NativeAdFactoryImpl implements NativeAdFactory {
    public final Activity activity;
    public final NativeHeaderAdSource adSource;
    public final long closeDelay;

    public NativeAdFactoryImpl(
            Activity activity,
            MoPubNativeTargeting targeting,
            String gender,
            int interval,
            long closeDelay,
            int positioningFirstAdPosition
    ) {
        this.activity = activity;
        // One ad source, with its own cache, is built per factory, and every request dequeues from
        // it.
        adSource = new NativeHeaderAdSource(activity, new NativeHeaderAdCache(), targeting, gender, interval, positioningFirstAdPosition);
        this.closeDelay = closeDelay;
    }

    @Override
    @Nullable
    public NativeAd getNativeAd(String gender) {
        NativeAd postable = adSource.dequeue(gender);
        if (postable != null) {
            return postable;
        }
        return null;
    }

    /**
     * Returns null and leaves the container untouched when no ad is queued. Otherwise prepare runs
     * before renderAdView, and the container is made visible once the view is added.
     */
    @Nullable
    public final View renderAd(String gender, ViewGroup container) {
        NativeAd nativeAd = getNativeAd(gender);
        if (nativeAd != null) {
            View view = nativeAd.createAdView(activity, container);
            nativeAd.prepare(view);
            nativeAd.renderAdView(view);
            container.addView(view);
            container.setVisibility(View.VISIBLE);
            return view;
        }
        return null;
    }

    @Override
    public void createAd(String gender, ViewGroup container) {
        renderAd(gender, container);
    }

    @Override
    public void createCloseableAd(String gender, ViewGroup container) {
        // The ad layout must contain the close button id.
        View view = renderAd(gender, container);
        if (view != null) {
            final View closeButton = view.findViewById(R.id.native_header_ad_close);
            closeButton.setOnClickListener(v -> {
                AdUtils.removeFromParent(view);
            });
            closeButton.postDelayed(() -> {
                // Once the delay ends, the button is shown only if the view is still attached to a
                // window, so an ad that was closed or whose screen was torn down is left as it is.
                if (closeButton.getApplicationWindowToken() != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }, closeDelay);
        }
    }
}
