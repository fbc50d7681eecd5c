/*
 * Sits between one banner adapter and MoPub. The adapter calls onLoadBanner at the start of each
 * load and can hand on the single customEventListener object. That object logs each network
 * callback and then forwards it to the listener the latest load stored. The listener field is the
 * only mutable state shared by these members, so a new load redirects every later event, including
 * late ones from an earlier request.
 */
package com.mopub.mobileads;

import android.view.View;

import androidx.annotation.Nullable;

import com.lantabex.ads.AdType;
import com.lantabex.ads.AdsLogging;

import java.util.Map;

/**
 * What the app's MoPub banner adapters share: it keeps the listener that MoPub hands to
 * loadBanner, and customEventListener reports each event to it, logged under the network's name.
 * Before the first load the events go nowhere.
 */
public class MopubAdapterFunctions {

    /**
     * Only its runtime class is used, for the simple name that starts each log line.
     */
    public final CustomEventBanner customEventBanner;
    @Nullable public final AdType adType;
    public final String networkName;
    public final String logTag;

    /**
     * Null until the first onLoadBanner. Each later call replaces it rather than adding to it, and
     * events that arrive while it is null are logged but dropped.
     */
    @Nullable public CustomEventBanner.CustomEventBannerListener listener;

    public final CustomEventBanner.CustomEventBannerListener customEventListener =
            new CustomEventBanner.CustomEventBannerListener() {
                @Override
                public void onBannerLoaded(View bannerView) {
                    log("loaded");
                    if (listener != null) listener.onBannerLoaded(bannerView);
                }

                @Override
                public void onBannerFailed(MoPubErrorCode errorCode) {
                    log("failed: " + errorCode);
                    if (listener != null) listener.onBannerFailed(errorCode);
                }

                @Override
                public void onBannerClicked() {
                    log("clicked");
                    if (listener != null) listener.onBannerClicked();
                }

                @Override
                public void onBannerExpanded() {
                    log("expanded");
                    if (listener != null) listener.onBannerExpanded();
                }

                @Override
                public void onBannerCollapsed() {
                    log("collapsed");
                    if (listener != null) listener.onBannerCollapsed();
                }

                @Override
                public void onLeaveApplication() {
                    log("left application");
                    if (listener != null) listener.onLeaveApplication();
                }
            };

    public MopubAdapterFunctions(CustomEventBanner customEventBanner, @Nullable AdType adType, String networkName) {
        this.customEventBanner = customEventBanner;
        this.adType = adType;
        this.networkName = networkName;
        // With networkName "Net" the tag is "com.lantabex.ads.mopub.Net", so each network logs
        // under its own tag.
        this.logTag = "com.lantabex.ads.mopub." + networkName;
    }

    /**
     * Returns the same object on every call, so the adapter's whole lifetime shares one relay.
     */
    public CustomEventBanner.CustomEventBannerListener getCustomEventListener() {
        return customEventListener;
    }

    /** Called first in each loadBanner: later events go to this listener. */
    public void onLoadBanner(CustomEventBanner.CustomEventBannerListener listener, Map<String, String> serverExtras) {
        this.listener = listener;
        log("loading, server extras " + serverExtras);
    }

    private void log(String event) {
        // An adapter class named NetBanner with an ad type whose name is BANNER logs "NetBanner
        // BANNER loaded". With a null type, the type and its leading space are left out, giving
        // "NetBanner loaded".
        AdsLogging.logd(customEventBanner.getClass().getSimpleName()
                + (adType != null ? " " + adType.name() : "") + " " + event, logTag, null);
    }
}
