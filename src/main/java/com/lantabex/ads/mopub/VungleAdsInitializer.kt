/*
 * Runs Vungle SDK initialization at most once per process and passes its result to every listener
 * that asked for it. Three companion flags drive initializeSdk. After an attempt has finished, a
 * caller is answered at once. During an attempt, the listener is queued. Otherwise the listener is
 * queued and Vungle.init starts. Both callbacks set initialized, so a failure is remembered and
 * never retried.
 */
package com.lantabex.ads.mopub

import android.content.Context
import com.meetme.mopub.FabricWrapper
import com.lantabex.ads.AdsLogging
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import kotlin.jvm.JvmStatic

internal class VungleAdsInitializer {

    interface Listener {
        fun onInitializationComplete(success: Boolean)
    }

    companion object {

        private var initialized = false
        private var failed = false
        private var initializing = false

        /**
         * Holds the listeners waiting on the running attempt; it is cleared after each result.
         */
        private val listeners = mutableListOf<Listener>()

        private fun setFailed(value: Boolean) {
            failed = value
        }

        private fun setInitialized(value: Boolean) {
            initialized = value
        }

        private fun setInitializing(value: Boolean) {
            initializing = value
        }

        @JvmStatic
        fun initializeSdk(context: Context, appKey: String, listener: Listener) {

            if (initialized) {
                // Example: after onError, failed is true, so a later caller receives false
                // immediately.
                listener.onInitializationComplete(!failed)
                return
            }

            if (initializing) {
                listeners.add(listener)
                return
            }

            // This is set before Vungle.init, so a second call that arrives before the callback
            // joins the queue instead of starting another init.
            setInitializing(true)

            listeners.add(listener)

            AdsLogging.i("initializing vungle sdk: {appKey = $appKey}.", tag = "com.lantabex.ads.mopub.vungle")

            Vungle.init(appKey, context.applicationContext, object : InitCallback {
                override fun onSuccess() {
                    AdsLogging.i("successfully initialized vungle sdk: {appKey = $appKey}.", tag = "com.lantabex.ads.mopub.vungle")
                    // The flags change before any listener runs. A listener that calls
                    // initializeSdk again is therefore answered directly instead of being added to
                    // a list that is about to be cleared.
                    setInitialized(true)
                    setInitializing(false)

                    // The loop runs over a copy, so changes to listeners during callbacks cannot
                    // disturb it.
                    listeners.toTypedArray().forEach { listener ->
                        listener.onInitializationComplete(true)
                    }

                    listeners.clear()
                }

                override fun onError(throwable: Throwable?) {
                    val message = "failed to initialize vungle sdk: {appKey = $appKey}."
                    val ex = VungleAdsInitializationError(message, throwable)
                    AdsLogging.e(message = message, throwable = ex, tag = "com.lantabex.ads.mopub.vungle")
                    FabricWrapper.logException(ex)
                    setInitialized(true)
                    setInitializing(false)
                    setFailed(true)
                    listeners.toTypedArray().forEach { listener ->
                        listener.onInitializationComplete(false)
                    }

                    listeners.clear()
                }

                override fun onAutoCacheAdAvailable(placementId: String?) {
                    // Auto-cached ads are not handled here
                }
            })
        }
    }
}
