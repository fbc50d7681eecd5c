/*
 * Loads a fixed 320x50 Unity banner for the MoPub mediation layer and relays its outcome back as
 * MoPub banner events. loadBanner hands the MoPub listener to the shared adapter helper and reads
 * the app key and placement from the server extras. It builds the BannerView, then attaches a
 * UnityListener and starts the load only once UnityInitializer reports back. UnityListener
 * translates each Unity callback into its MoPub counterpart and posts it to the main handler.
 * onInvalidate detaches and destroys whatever view is held in banner.
 */
package com.lantabex.ads.mopub.adapters

import android.content.Context

import com.meetme.utils.ContextWrapperUtils
import com.mopub.common.util.Views
import com.mopub.mobileads.CustomEventBanner
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MopubAdapterFunctions
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mopub.UnityInitializer
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

/**
 * Unity banner adapter for mopub.  We do not show unity mrecs.
 */
class UnityMopubBanner: CustomEventBanner() {
    /**
     * Helper that is given the MoPub listener in onLoadBanner; every callback below reports
     * through its customEventListener.
     */
    private val adapterFunctions = MopubAdapterFunctions(this, null, "unity")

    /**
     * Set in loadBanner and cleared in onInvalidate; the null-safe calls let the init callback and
     * teardown run harmlessly when no view is held.
     */
    private var banner: BannerView? = null

    override fun loadBanner(context: Context,
                            customEventBannerListener: CustomEventBanner.CustomEventBannerListener,
                            localExtras: Map<String, Any>,
                            serverExtras: Map<String, String>) {
        adapterFunctions.onLoadBanner(customEventBannerListener, serverExtras)
        AdsLogging.logd("Loading Unity banner: server=$serverExtras, local=$localExtras", "com.lantabex.ads.mopub.unity", null)

        try {
            // A missing key becomes an empty string through orEmpty, so the check is false and the
            // load goes ahead.
            if (serverExtras["adunit_format"].orEmpty().contains("medium_rectangle")) {
                AdsLogging.logd("Unity doesn't support mrecs", "com.lantabex.ads.mopub.unity", null)
                adapterFunctions.customEventListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            }
            val appkey = serverExtras["appKey"].orEmpty()
            val placement = serverExtras["adUnitId"].orEmpty()

            // The size is fixed at 320x50 whatever format the server extras name.
            banner = BannerView(ContextWrapperUtils.getActivity(context), placement, UnityBannerSize(320, 50))

            // The load waits for SDK initialization; if it fails, INTERNAL_ERROR is reported and
            // the view is never loaded.
            UnityInitializer.initializeSdk(ContextWrapperUtils.getActivity(context), appkey, object: UnityInitializer.InitStateListener {
                override fun onInitializationComplete(success: Boolean) {
                    if (!success) {
                        adapterFunctions.customEventListener.onBannerFailed(MoPubErrorCode.INTERNAL_ERROR)
                    } else {
                        // If onInvalidate ran before initialization finished, banner is null here
                        // and nothing is loaded.
                        banner?.listener = UnityListener()
                        banner?.load()
                    }
                }

            })
        } catch (e: Exception) {
            // Any exception thrown by the lookups, the view construction or the initializer call
            // is reported as a configuration error.
            AdsLogging.logd("Insufficient local or server extras", "com.lantabex.ads.mopub.unity", null)
            adapterFunctions.customEventListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
        }
    }

    override fun onInvalidate() {
        // The view leaves its parent first, and its listener is cleared before destroy so no
        // further Unity callbacks reach MoPub.
        Views.removeFromParent(banner)
        banner?.listener = null
        banner?.destroy()
        banner = null
    }

    private inner class UnityListener : BannerView.IListener {
        override fun onBannerLoaded(banner: BannerView) {
            // Unity callbacks are moved to the main handler, and MoPub receives the loaded
            // BannerView itself as the view to display.
            TmgAds.mainHandler.post(Runnable {
                adapterFunctions.customEventListener.onBannerLoaded(banner)
            })
        }

        override fun onBannerFailedToLoad(view: BannerView, info: BannerErrorInfo) {
            // Maps Unity error codes onto MoPub ones; for example NO_FILL stays NO_FILL,
            // WEBVIEW_ERROR becomes NETWORK_INVALID_STATE, and any unlisted code becomes
            // UNSPECIFIED.
            val err = when (info.errorCode) {
                BannerErrorCode.NATIVE_ERROR -> MoPubErrorCode.INTERNAL_ERROR
                BannerErrorCode.WEBVIEW_ERROR -> MoPubErrorCode.NETWORK_INVALID_STATE
                BannerErrorCode.NO_FILL -> MoPubErrorCode.NO_FILL
                else -> MoPubErrorCode.UNSPECIFIED
            }
            TmgAds.mainHandler.post(Runnable {
                adapterFunctions.customEventListener.onBannerFailed(err)
            })
        }

        override fun onBannerLeftApplication(view: BannerView) {
            TmgAds.mainHandler.post(Runnable {
                adapterFunctions.customEventListener.onLeaveApplication()
            })
        }

        override fun onBannerClick(view: BannerView) {
            TmgAds.mainHandler.post(Runnable {
                adapterFunctions.customEventListener.onBannerClicked()
            })
        }
    }
}
