/*
 * Loads Smaato banner and medium-rectangle ads for MoPub. Subclasses choose the ad type, and
 * getAdSize maps it to a Smaato size. loadBanner takes the publisher and ad space ids from a
 * matching SmaatoBid in the local extras, or else from the server extras. It then initializes
 * Smaato, builds a BannerView with auto reload turned off, and loads the ad. SmaatoListener sends
 * banner events to the listener held by adapterFunctions, and onInvalidate detaches and destroys
 * the view.
 */
package com.mopub.mobileads;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.mopub.common.logging.MoPubLog;
import com.mopub.common.util.Views;
import com.mopub.mobileads.common.LogHelper;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.repository.AdRequestParams;
import com.lantabex.ads.AdType;
import com.lantabex.ads.mopub.adapters.SmaatoHelper;
import com.lantabex.ads.mopub.bidding.SmaatoBid;

import java.util.Map;

public abstract class SmaatoBanner extends CustomEventBanner {

    public BannerView bannerView;

    /**
     * Built from getAdType() during field initialization, so a subclass must return its type
     * without depending on its own fields.
     */
    public MopubAdapterFunctions adapterFunctions = new MopubAdapterFunctions(this, getAdType(), "smaato");

    public abstract AdType getAdType();

    public final BannerAdSize getAdSize() {
        final AdType adType = getAdType();
        if (adType == AdType.Banner) {
            return BannerAdSize.XX_LARGE_320x50;
        } else if (adType == AdType.Mrec) {
            return BannerAdSize.MEDIUM_RECTANGLE_300x250;
        }
        // Any type other than Banner or Mrec gives a null size, which is then passed to loadAd.
        return null;
    }

    @Override
    public void loadBanner(Context context, CustomEventBannerListener customEventListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // Receives the MoPub listener first. Every later callback gets the listener back through
        // adapterFunctions.getCustomEventListener().
        adapterFunctions.onLoadBanner(customEventListener, serverExtras);

        SmaatoBid smaatoBid = (SmaatoBid) localExtras.get("smaatoBid");
        String publisherId;
        String placementId;
        // A bid is used only if it has metadata and its ad unit id equals the server's adspace_id.
        // A bid for another ad space falls through to the plain server ids.
        if (smaatoBid != null && smaatoBid.getMetadata() != null && serverExtras.containsKey("adspace_id") && smaatoBid.getAdUnitId()
                .equals(serverExtras.get("adspace_id"))) {
            // Banner is for a bid response
            publisherId = smaatoBid.getAppKey();
            placementId = smaatoBid.getAdUnitId();
        } else if (serverExtras.containsKey("publisher_id") && serverExtras.containsKey("adspace_id")) {
            // Not bidding, or the bid doesn't match this ad space
            publisherId = serverExtras.get("publisher_id");
            placementId = serverExtras.get("adspace_id");
            // Clearing the bid sends the load below down the non-bid path.
            smaatoBid = null;
        } else {
            if (LogHelper.isLogging()) {
                MoPubLog.w("Could not parse app key and/or ad unit id");
            }
            adapterFunctions.getCustomEventListener().onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        SmaatoHelper.init((Application) context.getApplicationContext(), publisherId);
        SmaatoHelper.updateUserInfo(localExtras);

        bannerView = new BannerView(context);

        // Force SDK to honor server dimensions
        AdViewController.setShouldHonorServerDimensions(bannerView);
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED); // MoPub handles refreshing for us
        // smaatoListener is a field initializer, so it is already set even though it is declared
        // after this method.
        bannerView.setEventListener(smaatoListener);

        if (smaatoBid != null) {
            final BannerAdSize adSize = getAdSize();
            final Map<String, Object> metadata = smaatoBid.getMetadata();
            final AdRequestParams.Builder builder = AdRequestParams.builder();
            final Object ubUniqueId = metadata.get("sma_ub_unique_id");
            // The unique id is passed only when the metadata value is a String. Other types or a
            // missing key give a request without it.
            if (ubUniqueId instanceof String) {
                builder.setUBUniqueId((String) ubUniqueId);
            }
            bannerView.loadAd(placementId,
                    adSize,
                    builder.build()
            );
        } else {
            bannerView.loadAd(placementId,
                    getAdSize()
            );
        }
    }

    @Override
    public void onInvalidate() {
        if (bannerView != null) {
            // The listener is detached first, so a destroyed view sends no further callbacks to
            // MoPub.
            bannerView.setEventListener(null);
        }
        // Called even when bannerView is null, before the null-guarded destroy.
        Views.removeFromParent(bannerView);
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    public final SmaatoListener smaatoListener = new SmaatoListener();

    public class SmaatoListener implements BannerView.EventListener {

        @Override
        public void onAdImpression(@NonNull BannerView bannerView) {
        }

        @Override
        public void onAdClicked(@NonNull BannerView bannerView) {
            adapterFunctions.getCustomEventListener().onBannerClicked();
        }

        @Override
        public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {
            // Every BannerError is reported as ADAPTER_CONFIGURATION_ERROR. The error detail is
            // dropped.
            adapterFunctions.getCustomEventListener().onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }

        @Override
        public void onAdLoaded(@NonNull BannerView bannerView) {
            // Passes the adapter's own bannerView field rather than the callback argument.
            adapterFunctions.getCustomEventListener().onBannerLoaded(SmaatoBanner.this.bannerView);
        }

        @Override
        public void onAdTTLExpired(@NonNull BannerView bannerView) {
            // the loaded ad has expired
            adapterFunctions.getCustomEventListener().onBannerFailed(MoPubErrorCode.NETWORK_TIMEOUT);
        }
    }

}
