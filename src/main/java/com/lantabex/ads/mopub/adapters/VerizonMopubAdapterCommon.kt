package com.lantabex.ads.mopub.adapters

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mopub.mobileads.CustomEventBanner
import com.mopub.mobileads.MoPubErrorCode
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mopub.Verizon
import com.lantabex.ads.mopub.VerizonInitializer
import com.lantabex.ads.mopub.bidding.VerizonBid
import com.verizon.ads.ErrorInfo
import com.verizon.ads.inlineplacement.AdSize
import com.verizon.ads.inlineplacement.InlineAdFactory
import com.verizon.ads.inlineplacement.InlineAdView
import java.util.Collections

/**
 * Common adapter code for all Verizon Ad custom events.
 */
abstract class VerizonMopubAdapterCommon : CustomEventBanner() {
    /**
     * Open so a subclass can read the app key and ad unit id under other server-extra names.
     */
    open val appKeyKey: String = "appKey"
    open val adUnitIdKey: String = "adUnitId"
    private var bannerListener: CustomEventBannerListener? = null
    private var adUnitId: String? = null
    private var context: Context? = null
    private var verizonInlineAd: InlineAdView? = null
    /**
     * The container handed to MoPub in onBannerLoaded; the Verizon ad view is added inside it.
     */
    private var internalView: FrameLayout? = null

    /**
     * Called to retrieve the ad size to request.
     */
    abstract fun adSize(localExtras: Map<String, Any>, serverExtras: Map<String, String?>): AdSize

    /**
     * Initiate Verizon ad SDK with the app key from the server extras, then load the ad for the ad unit id,
     * with the Verizon bid if present.
     */
    override fun loadBanner(
        context: Context,
        customEventBannerListener: CustomEventBannerListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String?>
    ) {
        //set the context and banner listener
        this.context = context
        this.bannerListener = customEventBannerListener

        // Only checks that the key is present. A present key with a null value passes and becomes
        // an empty string below.
        if (!serverExtras.containsKey(appKeyKey)) {
            AdsLogging.logd("verizon does not contain $appKeyKey", "com.lantabex.ads.mopub.verizon")
            bannerListener?.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        if (!serverExtras.containsKey(adUnitIdKey)) {
            AdsLogging.logd("verizon does not contain $adUnitIdKey", "com.lantabex.ads.mopub.verizon")
            bannerListener?.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        //get verizon bid if present
        val verizonBid = when (localExtras["verizonBid"]) {
            // Any non-null value that is not a VerizonBid makes the cast below throw
            // ClassCastException.
            null -> null
            else -> (localExtras["verizonBid"] as VerizonBid).bid
        }

        //get app key and ad unit id
        val appKey = serverExtras[appKeyKey].orEmpty()
        adUnitId = serverExtras[adUnitIdKey].orEmpty()

        //initialize the Verizon SDK, then load the ad
        VerizonInitializer.initializeSdk(context.applicationContext as Application, TmgAds.activityWrapper.get(), appKey,
            object : VerizonInitializer.InitStateListener {
                // The ad is built and loaded only after the SDK reports initialization. On failure
                // nothing is requested.
                override fun onInitializationComplete(success: Boolean) {
                    //if the initialization failed, call the failed method
                    if (!success) {
                        bannerListener?.onBannerFailed(MoPubErrorCode.INTERNAL_ERROR)
                        return
                    }

                    // Set the outer FrameLayout. The ad view will be added to this by the
                    // VerizonInlineAdFactoryListener once the factory has loaded.
                    internalView = FrameLayout(context)
                    val frameLayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Full width with horizontal centering keeps a narrower ad centred in its
                        // slot.
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    internalView?.layoutParams = frameLayoutParams

                    // Exactly one size is requested, chosen by the subclass.
                    val inlineAdSizes = Collections.singletonList(adSize(localExtras, serverExtras))
                    val inlineAdFactory = InlineAdFactory(context, adUnitId, inlineAdSizes,
                        VerizonInlineAdFactoryListener()
                    )

                    // set up privacy
                    Verizon.setUpPrivacy()

                    // set verizon metadata
                    inlineAdFactory.setRequestMetaData(Verizon.setRequestMetadata(localExtras))

                    //check if the bid was null and request the ad in the correct way
                    when (verizonBid) {
                        // Without a bid this is a normal request. With a bid, the ad is loaded
                        // against that bid.
                        null -> inlineAdFactory.load(VerizonInlineAdListener())
                        else -> inlineAdFactory.load(verizonBid, VerizonInlineAdListener())
                    }
                }
            })
    }

    /**
     * Catch each time an ad fails to load from a factory or view.
     *
     * @param [errorCode] to tell the listener that the ad failed
     */
    fun logAndNotifyBannerFailed(errorCode: MoPubErrorCode?) {
        AdsLogging.logd("Error code is $errorCode.", "com.lantabex.ads.mopub.verizon")
        // Errors after onInvalidate are dropped, because bannerListener is read here at call time.
        bannerListener?.also {
            bannerListener?.onBannerFailed(errorCode)
        }
    }

    /**
     * Called when the Verizon adapter is ready to be torn down.
     */
    override fun onInvalidate() {
        bannerListener = null
        // Destroy before clearing the reference, or the view can no longer be released.
        verizonInlineAd?.destroy()
        verizonInlineAd = null
    }

    /**
     * Listen for Verizon's inline ad factory.
     */
    inner class VerizonInlineAdFactoryListener : InlineAdFactory.InlineAdFactoryListener {
        /**
         * Captured when this listener is built, so callbacks go to the listener that was set at
         * load time, even if bannerListener changes later.
         */
        val listener = bannerListener

        override fun onLoaded(factory: InlineAdFactory?, inlineAd: InlineAdView?) {
            inlineAd?.also {
                // Stored right away, not in the posted block, so onInvalidate can destroy it even
                // before the post runs.
                verizonInlineAd = it
                // View changes and MoPub callbacks are posted to the main thread, since Android
                // views may only be touched there.
                TmgAds.mainHandler.post(Runnable {
                    internalView?.addView(verizonInlineAd)
                    listener?.onBannerLoaded(internalView)
                })
            } ?: run {
                // A null ad is only logged. The banner listener gets neither loaded nor failed.
                AdsLogging.logd("inlineAdView null", "com.lantabex.ads.mopub.verizon")
            }
        }

        override fun onError(factory: InlineAdFactory?, errorInfo: ErrorInfo?) {
            AdsLogging.logd("unable to load Verizon ad due to error = $errorInfo", "com.lantabex.ads.mopub.verizon")
            TmgAds.mainHandler.post(Runnable {
                logAndNotifyBannerFailed(VerizonErrorMapper.errorCodeFromErrorInfo(errorInfo))
            })
        }

        /**
         * Cache events are logged only and not forwarded to MoPub.
         */
        override fun onCacheUpdated(factory: InlineAdFactory?, cacheSize: Int) {
            AdsLogging.logd("onCacheUpdated cacheSize = $cacheSize", "com.lantabex.ads.mopub.verizon")
        }

        override fun onCacheLoaded(factory: InlineAdFactory?, requested: Int, received: Int) {
            AdsLogging.logd("onCacheLoaded numRequested = $requested & numReceived $received", "com.lantabex.ads.mopub.verizon")
        }
    }

    /**
     * Listen for Verizon inline ads.
     */
    inner class VerizonInlineAdListener : InlineAdView.InlineAdListener {
        /**
         * Captured when this listener is built, so callbacks go to the listener that was set at
         * load time, even if bannerListener changes later.
         */
        val listener = bannerListener

        override fun onClicked(inlineAd: InlineAdView?) {
            AdsLogging.logd("Verizon ad clicked", "com.lantabex.ads.mopub.verizon")
            TmgAds.mainHandler.post {
                listener?.onBannerClicked()
            }
        }

        override fun onError(inlineAd: InlineAdView?, errorInfo: ErrorInfo?) {
            AdsLogging.logd("unable to load Verizon ad due to error = $errorInfo", "com.lantabex.ads.mopub.verizon")
            TmgAds.mainHandler.post(Runnable {
                logAndNotifyBannerFailed(VerizonErrorMapper.errorCodeFromErrorInfo(errorInfo))
            })
        }

        override fun onExpanded(inlineAd: InlineAdView?) {
            AdsLogging.logd("Verizon ad expanded", "com.lantabex.ads.mopub.verizon", null)
            TmgAds.mainHandler.post {
                listener?.onBannerExpanded()
            }
        }

        /**
         * Resize, leave-application, event and refresh callbacks are logged only.
         */
        override fun onResized(inlineAd: InlineAdView?) {
            AdsLogging.logd("Verizon ad resized to: " + inlineAd?.adSize?.width + " by " + inlineAd?.adSize?.height, "com.lantabex.ads.mopub.verizon")
        }

        override fun onCollapsed(inlineAd: InlineAdView?) {
            AdsLogging.logd("Verizon ad collapsed", "com.lantabex.ads.mopub.verizon")
            TmgAds.mainHandler.post {
                listener?.onBannerCollapsed()
            }
        }

        override fun onAdLeftApplication(inlineAd: InlineAdView?) {
            AdsLogging.logd("Verizon ad left application", "com.lantabex.ads.mopub.verizon")
        }

        override fun onEvent(inlineAd: InlineAdView?, source: String?, eventId: String?, args: Map<String?, Any?>?) {
            AdsLogging.logd("Verizon ad event souce = $source & eventId = $eventId with arguments $args", "com.lantabex.ads.mopub.verizon")
        }

        override fun onAdRefreshed(inlineAd: InlineAdView?) {
            AdsLogging.logd("Verizon ad refreshed", "com.lantabex.ads.mopub.verizon")
        }
    }
}
