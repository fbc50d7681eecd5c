/*
 * Connects the Tapjoy SDK and reports the outcome to a listener the caller supplies. The companion
 * object keeps flags for the whole process: one records that a connection attempt finished, the
 * other that it failed. initializeSdk does not check these flags, so every call starts a new
 * connect.
 */
package com.lantabex.ads.mopub

import android.content.Context
import com.meetme.mopub.FabricWrapper
import com.tapjoy.TJConnectListener
import com.tapjoy.Tapjoy
import com.lantabex.ads.AdsLogging
import java.util.Hashtable
import kotlin.jvm.JvmStatic

internal class TapjoyInitializer {

    interface Listener {
        fun onInitializationComplete(success: Boolean)
    }

    companion object {

        private var initialized = false
        private var failed = false

        private fun setFailed(value: Boolean) {
            failed = value
        }

        private fun setInitialized(value: Boolean) {
            initialized = value
        }

        @JvmStatic
        fun initializeSdk(context: Context, appKey: String, listener: Listener) {

            AdsLogging.i("initializing tapjoy sdk: {appKey = $appKey}.", tag = "com.lantabex.ads.mopub.tapjoy")

            val initOptions = Hashtable<String, Any>()
            // SDK logging is on only when AdsLogging reports the app as debuggable.
            initOptions["TJC_OPTION_ENABLE_LOGGING"] = AdsLogging.isDebuggable

            // The application context is passed instead of the given context, so a short-lived
            // Activity is never what the SDK receives.
            Tapjoy.connect(context.applicationContext, appKey, initOptions, object : TJConnectListener {
                override fun onConnectSuccess() {
                    setInitialized(true)
                    AdsLogging.e(message = "successfully initialized tapjoy sdk: {appKey = $appKey}.", tag = "com.lantabex.ads.mopub.tapjoy", throwable = null)
                    listener.onInitializationComplete(true)
                }

                override fun onConnectFailure() {
                    // A failure sets both flags, so the attempt still counts as finished. The
                    // error also goes to FabricWrapper before the listener receives false.
                    setFailed(true)
                    setInitialized(true)

                    val message = "failed to initialize tapjoy sdk: {appKey = $appKey}."
                    AdsLogging.e(message = message, tag = "com.lantabex.ads.mopub.tapjoy", throwable = null)
                    FabricWrapper.logException(TapjoyInitializationError(message))
                    listener.onInitializationComplete(false)
                }
            })
        }
    }
}
