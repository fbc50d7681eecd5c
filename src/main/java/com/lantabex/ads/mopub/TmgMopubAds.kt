/*
 * The first call to initializeMopub starts MoPub's initialization. Calls that arrive before it
 * finishes are queued in pendingListeners. onMopubInitialized runs as the SDK's callback, clears
 * the flag and tells every queued listener. Both fields live in the companion, so this state is
 * shared by all callers.
 */
package com.lantabex.ads.mopub

import android.content.Context
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener

/**
 * Initializes MoPub once for every ad network that serves through it; callers that arrive while
 * it runs are told when it finishes.
 */
class TmgMopubAds {
    interface Listener {
        fun onInitializationComplete(success: Boolean)
    }

    companion object {
        /**
         * This flag is true from the start call until the SDK callback, so a second initialization
         * is never started meanwhile.
         */
        private var initializing = false
        private val pendingListeners = mutableListOf<Listener>()

        @JvmStatic
        fun initializeMopub(context: Context, configuration: SdkConfiguration, listener: Listener) {
            if (MoPub.isSdkInitialized()) {
                listener.onInitializationComplete(true)
                return
            }
            // The listener is queued before the flag check, so a caller arriving
            // mid-initialization is answered along with the first.
            pendingListeners.add(listener)
            if (initializing) {
                return
            }
            initializing = true
            MoPub.initializeSdk(context, configuration, SdkInitializationListener { onMopubInitialized() })
        }

        fun onMopubInitialized() {
            initializing = false
            // The loop iterates over a copy of the list. The SDK callback's arguments go unread,
            // so every listener hears true.
            pendingListeners.toTypedArray().forEach { it.onInitializationComplete(true) }
            pendingListeners.clear()
        }
    }
}
