/*
 * Keeps a single Criteo instance in companion state shared by every caller. Each call answers its
 * listener synchronously, on the caller's thread, with true or false. It never waits for another
 * call to finish.
 */
package com.lantabex.ads.mopub

import android.app.Application
import android.content.Context
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mopub.bidding.MopubBiddingConfig

/**
 * Initializes the Criteo SDK once for the bidders; [criteo] holds it once that succeeded.
 */
class CriteoInitializer {

    interface Listener {
        fun onInitializationComplete(success: Boolean)
    }

    companion object {

        /**
         * Stays null until a build succeeds. The private setter means only initializeSdk can set
         * it.
         */
        var criteo: Criteo? = null
            private set

        /** A failed attempt is tried again on the next call. */
        @JvmStatic
        fun initializeSdk(context: Context, config: MopubBiddingConfig.Sync.Criteo, listener: Listener) {
            // Once built, later calls report success at once without building another instance.
            if (criteo != null) {
                listener.onInitializationComplete(true)
                return
            }
            try {
                // The builder takes an Application, so the application context is cast to one.
                criteo = Criteo.Builder(context.applicationContext as Application, config.adUnitId).init()
                listener.onInitializationComplete(true)
            } catch (e: CriteoInitException) {
                // On failure the ad unit id is logged, and the listener hears false.
                AdsLogging.loge("failed to initialize criteo sdk: {adUnitId = ${config.adUnitId}}.", "com.lantabex.ads.mopub.criteo", e)
                listener.onInitializationComplete(false)
            }
        }
    }
}
