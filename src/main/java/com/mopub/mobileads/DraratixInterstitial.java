/*
 * Loads and shows DraraTix interstitials on behalf of MoPub. loadInterstitial checks the server
 * extras for a placement name and distributor id and requires an Activity context. It then
 * initializes the DraraTix SDK, and only after a successful initialization does it attach an
 * InterstitialAdListener and load the placement. That listener turns placement events into calls
 * on the stored MoPub listener. showInterstitial runs on the main handler and shows the ad only if
 * the placement reports one is available.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

import com.draratix.android.sdk.core.DraraTix;
import com.draratix.android.sdk.core.DraraTixErrors;
import com.draratix.android.sdk.placement.Placement;
import com.draratix.android.sdk.placement.PlacementListener;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.TmgAds;
import com.lantabex.ads.mopub.DraratixAdsInitializer;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Adapts a DraraTix placement to MoPub's interstitial listener. placementName is kept so
 * showInterstitial looks up the same placement.
 */
public class DraratixInterstitial extends CustomEventInterstitial {

    /**
     * Tag passed with every AdsLogging.logd call in this adapter.
     */
    public String logTag = "com.lantabex.ads.interstitial.draratix";

    public String placementNameKey = "placementName";
    /**
     * Set during loadInterstitial and read later by the initialization callback and by
     * showInterstitial.
     */
    public String placementName;

    public String distributorIdKey = "distributorID";

    public PlacementListener placementListener;

    /**
     * Stored before any check, so the failure calls inside the asynchronous callbacks reach the
     * listener from the most recent load.
     */
    public CustomEventInterstitialListener interstitialListener;

    @Override
    public void loadInterstitial(Context context, CustomEventInterstitialListener interstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.interstitialListener = interstitialListener;

        // Both keys must be present. A missing one fails at once with ADAPTER_CONFIGURATION_ERROR,
        // before the SDK is touched.
        boolean isConfigured = serverExtras.containsKey(placementNameKey) &&
                serverExtras.containsKey(distributorIdKey);
        if (!isConfigured) {
            interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        placementName = serverExtras.get(placementNameKey);
        final String distributorId = serverExtras.get(distributorIdKey);

        if (!(context instanceof Activity)) {
            AdsLogging.logd("Tried to show interstitial but context wasn't Activity.", logTag, null);
            this.interstitialListener.onInterstitialFailed(MoPubErrorCode.UNSPECIFIED);
            return;
        }

        // Created before initialization starts, so the callback can attach it to the placement.
        placementListener = new InterstitialAdListener();

        DraratixAdsInitializer.initializeSdk(context, distributorId, new DraratixAdsInitializer.Listener() {
            @Override
            public void onInitializationComplete(boolean success) {
                if (success) {
                    // The placement is looked up by name again here. The listener is attached
                    // before loadAd, so the load result reaches InterstitialAdListener.
                    DraraTix.INSTANCE.getPlacement(placementName).setPlacementListener(placementListener)
                            .loadAd();
                } else {
                    AdsLogging.logd("Failed to initialize SDK.", logTag, null);
                    DraratixInterstitial.this.interstitialListener.onInterstitialFailed(MoPubErrorCode.UNSPECIFIED);
                }
            }
        });
    }

    @Override
    public void showInterstitial() {
        // The availability check and showAd run on the main handler's thread, not on the caller's
        // thread.
        TmgAds.Companion.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                final Placement placement = DraraTix.INSTANCE.getPlacement(placementName);
                if (placement.isAdAvailable()) {
                    placement.showAd();
                } else {
                    AdsLogging.logd("Tried to show interstitial before load.", logTag, null);
                    // Showing before an ad is available is reported as NETWORK_NO_FILL rather than
                    // as a show error.
                    interstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    @Override
    public void onInvalidate() {}

    /**
     * An inner class, so each callback uses the enclosing adapter's logTag and
     * interstitialListener.
     */
    public class InterstitialAdListener implements PlacementListener {
        @Override
        public void onAdAvailable(@NotNull Placement placement) {
            AdsLogging.logd("onAdAvailable", logTag, null);
            interstitialListener.onInterstitialLoaded();
        }

        @Override
        public void onAdClosed(@NotNull Placement placement, boolean b) {
            AdsLogging.logd("onAdClosed", logTag, null);
            interstitialListener.onInterstitialDismissed();
        }

        @Override
        public void onAdDisplayError(@NotNull Placement placement, DraraTixErrors draraTixErrors) {
            // Display errors of every kind are mapped to NETWORK_NO_FILL. The DraraTixErrors value
            // is not forwarded.
            AdsLogging.logd("onAdDisplayError", logTag, null);
            interstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }

        @Override
        public void onAdExpired(@NotNull Placement placement) {
            // Expiry is only logged. The MoPub listener is not told.
            AdsLogging.logd("onAdExpired", logTag, null);
        }

        @Override
        public void onAdNotAvailable(@NotNull Placement placement) {
            AdsLogging.logd("onAdNotAvailable", logTag, null);
            interstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }

        @Override
        public void onAdStarted(@NotNull Placement placement) {
            AdsLogging.logd("onAdStarted", logTag, null);
            interstitialListener.onInterstitialShown();
        }
    }
}
