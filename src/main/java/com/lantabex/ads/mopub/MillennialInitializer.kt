/*
 * Initializes the Millennial SDK once per process on the background handler and reports the
 * outcome to every caller. All state lives in the companion. The first call sets initializing and
 * queues its listener, and calls that arrive meanwhile are queued too. When the background task
 * finishes, every queued listener gets the result and the queue is cleared. Later calls are
 * answered at once.
 */
package com.lantabex.ads.mopub

import android.app.Application
import com.millennialmedia.AppInfo
import com.millennialmedia.MMSDK
import com.mopub.mobileads.MillennialUtils
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mopub.bidding.MopubBiddingManager

internal class MillennialInitializer {

    companion object {
        var initialized = false
        var initializing = false
        private var pendingInitializationListeners: MutableList<Listener> = mutableListOf()
        var initializationFailed = false

        @JvmStatic
        fun initializeSdk(appKey: String, listener: Listener) {
            // A failed attempt still sets initialized, so later calls return immediately with
            // success false and never retry.
            if (initialized || MMSDK.isInitialized()) {
                initialized = true
                listener.onInitializationComplete(!initializationFailed)
                return
            }

            if (initializing) {
                pendingInitializationListeners.add(listener)
                return
            }
            initializing = true
            pendingInitializationListeners.add(listener)

            AdsLogging.logd("initializing millennial sdk: {appKey = $appKey}.", ADS_MOPUB_MILLENNIAL_LOG_TAG)
            TmgAds.backgroundHandler.post {
                try {
                    // The cast throws if appContext is null or not an Application; the catch then
                    // logs whether the context was null.
                    val application = MopubBiddingManager.appContext as Application
                    MMSDK.initialize(application)

                    val appInfo = AppInfo()
                    appInfo.setSiteId(appKey)
                    MMSDK.setAppInfo(appInfo)
                    MillennialUtils.updateGdpr()
                    initialized = true
                    initializing = false
                } catch (e: Exception) {
                    val message = "failed to initialize millennial bidding sdk: {appKey = $appKey}, " +
                            "{context null = ${MopubBiddingManager.appContext == null}}."
                    val exception = MillennialInitializationError(
                        "$message - ${e.message}",
                        e
                    )
                    AdsLogging.logd(message, ADS_MOPUB_MILLENNIAL_LOG_TAG, exception)
                    initialized = true
                    initializing = false
                    initializationFailed = true
                }
                // Iteration runs over a copy, so changes to the list during callbacks do not
                // affect it; the list is cleared only after everyone is notified.
                pendingInitializationListeners.toTypedArray().forEach { it.onInitializationComplete(!initializationFailed) }
                pendingInitializationListeners.clear()
            }
        }
    }

    internal interface Listener {
        fun onInitializationComplete(success: Boolean)
    }
}
