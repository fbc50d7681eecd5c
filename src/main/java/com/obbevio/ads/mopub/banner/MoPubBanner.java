/*
 * Wraps a MoPub banner view as an AbstractAdBanner and picks a log tag and ad type from the size.
 * Each load attaches targeting and location, and for banner and MREC sizes it also attaches header
 * bids before starting the waterfall. A static counter gives every request an id, and the bidding
 * manager hears when that id completes by load, by failure, or because the banner was destroyed
 * before its bids arrived. destroy() cancels any bid request still pending, then tears down the
 * view.
 */
package com.obbevio.ads.mopub.banner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdSize;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.TmgMopubView;
import com.obbevio.ads.AbstractAdBanner;
import com.obbevio.ads.TaggedAdListener;
import com.obbevio.ads.config.AppConfig;
import com.obbevio.ads.helper.MoPubTargetingHelper;
import com.obbevio.ads.targeting.MoPubTargeting;
import com.lantabex.ads.AdType;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.mopub.AmazonKt;
import com.lantabex.ads.mopub.MopubKeyword;
import com.lantabex.ads.mopub.MopubViewUtils;
import com.lantabex.ads.mopub.adapters.AmazonMopubBanner;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MoPubBanner extends AbstractAdBanner {
    /**
     * Supplies the keyword pairs and keywords attached on every load; the location step casts it
     * to MoPubTargetingHelper.
     */
    public final MoPubTargeting targeting;

    /**
     * When false, autorefresh is switched off on the new view, and pause/resume touch only its web
     * views.
     */
    public final boolean autoRefreshEnabled;

    /**
     * Null for any size other than BANNER or MEDIUM_RECTANGLE, which makes loadAd skip bidding and
     * load directly.
     */
    @Nullable
    public final AdType adType;

    public final MopubBiddingManager biddingManager;
    /**
     * Set when the attached bids hold the Amazon bid keyword with its expected value; cleared on
     * load failure and read by isAmazonAdLoaded.
     */
    public boolean amazonBidAttached = false;
    public final String logTag;

    /**
     * Id of a request whose bids have not come back yet; non-null only between attachBids and its
     * callback, so destroy knows what to cancel.
     */
    @Nullable
    public Integer pendingWaterfallRequestId = null;
    /**
     * Read by the bid callback so that a banner destroyed while waiting for bids never starts
     * loading.
     */
    public boolean destroyed = false;

    /**
     * Shared by all instances, so waterfall ids are distinct across banners: the first load
     * anywhere gets id 1 and the next gets 2.
     */
    public static int requestCount = 0;

    public MoPubBanner(Activity activity, MoPubTargeting targeting, MopubBiddingManager biddingManager, String adUnitId, AdSize adSize, boolean autoRefresh) {
        super(activity, adUnitId, adSize);
        this.targeting = targeting;
        this.autoRefreshEnabled = autoRefresh;
        this.biddingManager = biddingManager;

        if (AdSize.BANNER.equals(adSize)) {
            this.logTag = "com.lantabex.ads.mopub.banner";
            this.adType = AdType.Banner;
        } else if (AdSize.MEDIUM_RECTANGLE.equals(adSize)) {
            this.logTag = "com.lantabex.ads.mopub.mrec";
            this.adType = AdType.Mrec;
        } else {
            this.logTag = "com.lantabex.ads.mopub";
            this.adType = null;
        }
        ((TmgMopubView) getView()).setAdType(adType);
    }

    @Override
    public View createView() {
        // The adapter routes MoPub callbacks into compositeListener, so every listener added to
        // this banner hears them, including the per-request one from loadAd.
        TmgMopubView view = new TmgMopubView(activity);
        view.setAdUnitId(adUnitId);
        view.setBannerAdListener(new MoPubAdListenerAdapter(compositeListener));
        view.setDebugging(false);
        view.setAdType(adType);

        if (!autoRefreshEnabled) {
            view.setAutorefreshEnabled(false);
        }
        // Reserves the ad's pixel size before content arrives; for example, a 320x50 dp BANNER at
        // density 2 reserves 640x100 px.
        view.setMinimumHeight(adSize.getHeightInPixels(activity));
        view.setMinimumWidth(adSize.getWidthInPixels(activity));


        return view;
    }

    @Override
    public void loadAd() {
        // Listeners hear onAdRequested before any bidding or network work starts.
        compositeListener.onAdRequested();
        int waterfallRequestId = requestCount + 1;
        requestCount = waterfallRequestId;
        final MoPubView view = (MoPubView) getView();
        MopubViewUtils.attachLocalExtras((MoPubView) getView(), targeting.getKeywordPairs());
        MopubViewUtils.attachUserKeywords((MoPubView) getView(), targeting.getKeywords());

        // Location is used when at least one of the fine or coarse permissions is granted, because
        // the expression negates "both denied".
        final boolean locationPermitted = !(ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED);

        if (locationPermitted) {
            Location location = view.getLocation();
            MoPubTargetingHelper helper = (MoPubTargetingHelper) targeting;
            Location lastSavedLocation = helper.locationProvider.getLastSavedLocation();
            // Prefer the last saved location when there is one and it may be used
            view.setLocation(lastSavedLocation != null && helper.canUseSavedLocation() ? lastSavedLocation : location);
        }

        AdsLogging.logd("requesting ad for " + (adType == null ? "null" : adType.name()) + "{waterfallRequestId = " + waterfallRequestId + "}.", logTag, null);
        ((TmgMopubView) getView()).setWaterfallRequestId(waterfallRequestId);

        // Only banner and MREC sizes go through bidding, and other sizes load without bids.
        if (adType != null) {
            // Recorded before asking for bids, so destroy() can cancel the request if the banner
            // goes away while bids are outstanding.
            pendingWaterfallRequestId = waterfallRequestId;
            List<MopubKeyword> keywords = new ArrayList<>();

            // App version and consent status are added only when available, so the keyword list
            // may be empty.
            if(AppConfig.INSTANCE.getAppVersionName() != null) {
                keywords.add(new MopubKeyword("app_version", AppConfig.INSTANCE.getAppVersionName()));
            }

            if(MoPub.getPersonalInformationManager() != null) {
                keywords.add(new MopubKeyword("consent_status", MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus().getValue()));
            }

            MopubViewUtils.attachKeywords((MoPubView) getView(), keywords);

            biddingManager.attachBids((MoPubView) getView(), adType, waterfallRequestId, new MopubBiddingManager.OnBidsAttachedListener() {
                @Override public void onBidsAttached(@NotNull List<MopubKeyword> keywords, int waterfallRequestId) {
                    MopubKeyword amazonKeyword = AmazonKt.AMAZON_BID_ID_KEYWORD.findMatchingKeyword(keywords);
                    amazonBidAttached = amazonKeyword != null && AmazonKt.AMAZON_BID_ID_KEYWORD.getValue()
                            .equals(amazonKeyword.getValue());
                    // Once destroyed, no ad is loaded, and the bidding manager is told the
                    // waterfall is finished so the id is not left open.
                    if (destroyed) {
                        biddingManager.onWaterfallRequestComplete((MoPubView) getView(), waterfallRequestId);
                    } else {
                        pendingWaterfallRequestId = null;
                        // This one-shot listener reports completion of this waterfall id on load
                        // or on failure, then removes itself so later loads do not trigger it
                        // again.
                        addListener(new TaggedAdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                AdsLogging.logd("failed to load ad{waterfallRequestId = " + waterfallRequestId + "}.", logTag, null);
                                removeListener(this);
                                // A failed load never counts as an Amazon ad.
                                amazonBidAttached = false;
                                biddingManager.onWaterfallRequestComplete((MoPubView) getView(), waterfallRequestId);
                            }

                            @Override
                            public void onAdLoaded() {
                                AdsLogging.logd("loaded ad " + ((TmgMopubView) getView()).getBannerAdapterClassName() + "{waterfallRequestId = " + waterfallRequestId + "}.", logTag, null);
                                removeListener(this);
                                biddingManager.onWaterfallRequestComplete((MoPubView) getView(), waterfallRequestId);
                            }
                        });
                        ((TmgMopubView) getView()).loadAd();
                    }
                }
            });
        } else {
            ((TmgMopubView) getView()).loadAd();
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        // Cancels only a bid request still waiting for its callback; after bids are attached, the
        // per-request listener reports completion instead.
        if (pendingWaterfallRequestId != null) {
            int requestId = pendingWaterfallRequestId;
            pendingWaterfallRequestId = null;
            biddingManager.cancelBidRequest(requestId);
        }

        ((TmgMopubView) getView()).destroy();
    }

    @Override
    public boolean isAmazonAdLoaded() {
        // True only when isLoaded() holds, the serving adapter is AmazonMopubBanner, and the
        // Amazon bid keyword was attached for the request.
        return isLoaded() &&
                TextUtils.equals(AmazonMopubBanner.class.getCanonicalName(), (
                        (TmgMopubView) getView()
                ).getBannerAdapterClassName()) && amazonBidAttached;
    }

    @Override
    public void pause() {
        // Ad refresh is paused only when auto-refresh is on, while web views are paused in every
        // case.
        if (autoRefreshEnabled) {
            ((TmgMopubView) getView()).pauseAds();
        }
        ((TmgMopubView) getView()).pauseWebViews();
    }

    @Override
    public void resume() {
        ((TmgMopubView) getView()).resumeWebViews();
        // Web views resume first and ad refresh second, the reverse of the order in pause.
        if (autoRefreshEnabled) {
            ((TmgMopubView) getView()).resumeAds();
        }
    }
}
