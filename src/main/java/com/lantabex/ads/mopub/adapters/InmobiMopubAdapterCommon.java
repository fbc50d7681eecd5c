/*
 * Adapts InMobi banners to MoPub's custom-event banner interface, with concrete subclasses
 * supplying the size and AdType. loadBanner first registers the MoPub listener with
 * MopubAdapterFunctions, checks for an Activity and for the appKey and adUnitId server extras, and
 * then initializes the InMobi SDK through InmobiInitializer. After a successful initialization it
 * takes one of two paths. If an InmobiBid is in the local extras, loading goes to the
 * IMABCustomEventBanner superclass. Otherwise it builds its own InMobiBanner, whose events arrive
 * in InmobiBannerListener. Every result reaches MoPub through UI_THREAD_HANDLER, and imBanner is
 * the state shared by the load, the listener and onInvalidate.
 */
package com.lantabex.ads.mopub.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.plugin.mopub.IMABCustomEventBanner;
import com.meetme.utils.ContextWrapperUtils;
import com.mopub.common.privacy.AdsPrivacyManager;
import com.mopub.common.util.Views;
import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.InMobiHelper;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MopubAdapterFunctions;
import com.lantabex.ads.AdType;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.mopub.InmobiInitializer;
import com.lantabex.ads.mopub.bidding.InmobiBid;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class InmobiMopubAdapterCommon extends IMABCustomEventBanner {


    /**
     * Bound to the main looper, so every MoPub callback in this class runs on the UI thread,
     * whichever thread InMobi or the initializer calls back on.
     */
    public static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * For an AdType whose name() is "BANNER", the tag is "com.lantabex.ads.mopub.inmobi.banner".
     * toLowerCase() uses the default locale.
     */
    public String ADS_MOPUB_INMOBI_ADAPTER_LOG_TAG = "com.lantabex.ads.mopub.inmobi." + getAdType().name().toLowerCase();

    /**
     * This initializer calls the abstract getAdType() while this class is still being constructed,
     * before any subclass fields are set, so subclass implementations must not depend on their own
     * instance fields.
     */
    public MopubAdapterFunctions adapterFunctions = new MopubAdapterFunctions(this, getAdType(), "inmobi");

    public static final String AD_UNIT_ID_KEY = "adUnitId";
    public static final String APP_KEY_KEY = "appKey";

    @SuppressWarnings("WeakerAccess")
    public InmobiBannerListener mInmobiBannerListener = new InmobiBannerListener();

    public abstract int getWidth();
    public abstract int getHeight();

    public abstract AdType getAdType();


    /**
     * Because the failure is posted rather than called directly, it reaches MoPub only after the
     * current call, such as loadBanner, has returned.
     */
    private void callOnBannerFailed(CustomEventBanner.CustomEventBannerListener listener, MoPubErrorCode errorCode){
        UI_THREAD_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onBannerFailed(errorCode);
            }
        });
    }

    @Override
    public void loadBanner(@NotNull Context context, @NotNull final CustomEventBanner.CustomEventBannerListener listener,
                           @NotNull final Map<String, Object> localExtras, @NotNull Map<String, String> serverExtras) {

        // This must run before anything below, since the failure paths and the InMobi callbacks
        // read the listener back through adapterFunctions.getCustomEventListener().
        adapterFunctions.onLoadBanner(listener, serverExtras);

        // resolve the activity behind the given context
        final Activity _activity = ContextWrapperUtils.getActivity(context);
        // Without an Activity, no SDK initialization or network request happens and the load ends
        // with INTERNAL_ERROR.
        if (_activity == null) {
            AdsLogging.logd("inmobi not initialized due to null context.", ADS_MOPUB_INMOBI_ADAPTER_LOG_TAG, null);
            callOnBannerFailed(adapterFunctions.getCustomEventListener(), MoPubErrorCode.INTERNAL_ERROR);
        } else {

            final String appKey = serverExtras.get(APP_KEY_KEY);
            final String adUnitIdKey = serverExtras.get(AD_UNIT_ID_KEY);
            final long adUnitId = parseAdUnitId(adUnitIdKey);

            // The log names whichever keys are missing: a null appKey with a bad id gives "appKey
            // or adUnitId.", a null appKey alone gives "appKey.", and a bad id alone gives
            // "adUnitId.".
            if (adUnitId == -1L || appKey == null) {
                AdsLogging.logd("line item was not configured with "
                        + (appKey == null ? APP_KEY_KEY + (adUnitId == -1L ? " or " + AD_UNIT_ID_KEY : "") : AD_UNIT_ID_KEY) + ".", ADS_MOPUB_INMOBI_ADAPTER_LOG_TAG, null);
                callOnBannerFailed(listener, MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            } else {
                // The key is the parsed number written back in decimal, so a server value of
                // "0123" becomes 123 and then "123".
                String marketplaceKey = String.valueOf(adUnitId);
                InmobiInitializer.initializeSdk(_activity, appKey, marketplaceKey, new InmobiInitializer.Listener() {
                    @Override
                    public void onInitializationComplete(boolean success) {
                        if (!success) {
                            callOnBannerFailed(adapterFunctions.getCustomEventListener(), MoPubErrorCode.INTERNAL_ERROR);
                        } else {

                            // The presence of an InmobiBid object under "inmobiBid" decides the
                            // path, and any other value or a missing entry falls to the direct
                            // InMobiBanner path.
                            Object inmobiBid = localExtras.get("inmobiBid");

                            // Targeting data from the local extras is applied only when
                            // AdsPrivacyManager allows user data to be shared.
                            if (AdsPrivacyManager.canShareUserData())
                                InMobiHelper.setupTargeting(localExtras);

                            if (inmobiBid instanceof InmobiBid) {
                                InmobiBid inmobiBiddingPartnerData = (InmobiBid) inmobiBid;
                                AdsLogging.logd("inmobi bidder line item loading banner: {waterfallRequestId = " + inmobiBiddingPartnerData.getWaterfallRequestId() + "}.", ADS_MOPUB_INMOBI_ADAPTER_LOG_TAG + ".bidding", null);
                                //normal mopub inmobi adapter flow from bidding
                                localExtras.put("IMABPlacement", inmobiBiddingPartnerData.getAdUnitId());
                                // The bidding path overwrites the "IMABPlacement" local extra with
                                // the bid's own ad unit id and hands the load to the superclass,
                                // leaving imBanner null.
                                InmobiMopubAdapterCommon.super.loadBanner(context, adapterFunctions.getCustomEventListener(), localExtras, serverExtras);
                            } else {
                                // The direct path uses the server-configured adUnitId, and the
                                // attached mInmobiBannerListener receives the outcome of load().
                                imBanner = new InMobiBanner(_activity, adUnitId);
                                imBanner.setListener(mInmobiBannerListener);
                                imBanner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
                                imBanner.setExtras(InMobiHelper.VERSION_MAP);
                                AdViewController.setShouldHonorServerDimensions(imBanner);
                                imBanner.load();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Set only by the direct load path, and cleared by onInvalidate, which lets onAdLoadSucceeded
     * tell whether the adapter is still live.
     */
    public InMobiBanner imBanner;

    @Override
    public void onInvalidate() {
        AdsLogging.logd("Inmobi onInvalidate", ADS_MOPUB_INMOBI_ADAPTER_LOG_TAG, null);
        // Detaches and destroys the view. Skipped when the bidding path was used or the load never
        // got this far.
        if (imBanner != null) {
            Views.removeFromParent(imBanner);
            imBanner.destroy();
            // Clearing the field makes a second onInvalidate a no-op, and it makes a late
            // onAdLoadSucceeded report NETWORK_INVALID_STATE instead of a loaded banner.
            imBanner = null;
        }
    }

    /**
     * Both a non-numeric string and a null value throw NumberFormatException here, so "42" gives
     * 42 while null or "abc" gives -1. Because -1 is the failure marker, a configured id of -1 is
     * treated as missing.
     */
    public long parseAdUnitId(String adUnitId) {
        try {
            return Long.parseLong(adUnitId);
        } catch (NumberFormatException nfe) {
            AdsLogging.logd("invalid adUnitId ", ADS_MOPUB_INMOBI_ADAPTER_LOG_TAG, null);
            return -1;
        }
    }


    /**
     * As an inner class, it reads the outer adapterFunctions and imBanner at event time rather
     * than keeping copies of them.
     */
    @SuppressWarnings("WeakerAccess")
    public class InmobiBannerListener extends BannerAdEventListener {

        @Override
        public void onAdDisplayed(InMobiBanner inMobiBanner) {
            // Called when banner ad is displayed on the screen
        }

        @Override
        public void onAdDismissed(InMobiBanner inMobiBanner) {
            // Called when a full screen view is dismissed
        }

        @Override
        public void onAdClicked(final InMobiBanner inMobiBanner, Map<Object, Object> map) {
            // The listener is checked for null here and read again inside the posted task.
            if (adapterFunctions.getCustomEventListener() != null) {
                UI_THREAD_HANDLER.post(new Runnable() {
                    public void run() {
                        adapterFunctions.getCustomEventListener().onBannerClicked();
                    }
                });
            }
        }

        @Override
        public void onUserLeftApplication(InMobiBanner inMobiBanner) {
            // Called when user was taken out of the application context.
            if (adapterFunctions.getCustomEventListener() != null) {
                UI_THREAD_HANDLER.post(new Runnable() {
                    public void run() {
                        adapterFunctions.getCustomEventListener().onLeaveApplication();
                    }
                });
            }
        }

        @Override
        public void onAdLoadSucceeded(final InMobiBanner inMobiBanner) {

            AdsLogging.logd("inmobi ad request has succeeded.", ADS_MOPUB_INMOBI_ADAPTER_LOG_TAG, null);

            // A null imBanner means the adapter was invalidated before the load finished, so the
            // banner is reported as a failure rather than handed to MoPub.
            if (imBanner != null) {
                UI_THREAD_HANDLER.post(new Runnable() {
                    public void run() {
                        adapterFunctions.getCustomEventListener().onBannerLoaded(inMobiBanner);
                    }
                });

            } else {
                callOnBannerFailed(adapterFunctions.getCustomEventListener(), MoPubErrorCode.NETWORK_INVALID_STATE);
            }
        }

        @Override
        public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {

            AdsLogging.logd("inmobi ad request has failed.", ADS_MOPUB_INMOBI_ADAPTER_LOG_TAG, null);

            // InMobi status codes are mapped to MoPub codes: INTERNAL_ERROR stays INTERNAL_ERROR,
            // REQUEST_INVALID becomes ADAPTER_CONFIGURATION_ERROR, NETWORK_UNREACHABLE becomes
            // NETWORK_INVALID_STATE, NO_FILL stays NO_FILL, and any other code becomes
            // UNSPECIFIED.
            InMobiAdRequestStatus.StatusCode status = inMobiAdRequestStatus.getStatusCode();
            if (status == InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR) {
                callOnBannerFailed(adapterFunctions.getCustomEventListener(), MoPubErrorCode.INTERNAL_ERROR);
            } else if (status == InMobiAdRequestStatus.StatusCode.REQUEST_INVALID) {
                callOnBannerFailed(adapterFunctions.getCustomEventListener(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            } else if (status == InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE) {
                callOnBannerFailed(adapterFunctions.getCustomEventListener(), MoPubErrorCode.NETWORK_INVALID_STATE);
            } else if (status == InMobiAdRequestStatus.StatusCode.NO_FILL) {
                callOnBannerFailed(adapterFunctions.getCustomEventListener(), MoPubErrorCode.NO_FILL);
            } else {
                callOnBannerFailed(adapterFunctions.getCustomEventListener(), MoPubErrorCode.UNSPECIFIED);
            }

        }
    }
}
