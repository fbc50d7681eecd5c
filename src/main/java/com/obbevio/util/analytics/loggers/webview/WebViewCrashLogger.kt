/*
 * Reports WebView render-process loss to Crashlytics and Firebase Analytics. onWebViewGone records
 * a non-fatal exception, a log line and a WebViewGone event, and onWebViewCrashHandled records a
 * log line and a WebViewGoneHandled event carrying counts from the handled event. Each call builds
 * its own new Bundle.
 */
package com.obbevio.util.analytics.loggers.webview

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lantabex.android.webview.WebViewGoneEvent
import com.lantabex.android.webview.WebViewGoneHandledEvent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebViewCrashLogger @Inject constructor(
        private val analytics: FirebaseAnalytics,
        private val crashlytics: FirebaseCrashlytics
) {
    fun onWebViewCrashHandled(event: WebViewGoneHandledEvent) {
        crashlytics.log("WebView crash suppressed successfully")
        Bundle().let {
            it.putInt("events_count", event.totalEventCount)
            it.putInt("views_count", event.thisEventWebViewCount)
            analytics.logEvent("WebViewGoneHandled", it)
        }
    }

    fun onWebViewGone(event: WebViewGoneEvent) {
        // The message reads "WebView process crashed" when didCrash is true and "WebView process
        // gone" otherwise, and it is sent as a non-fatal report.
        crashlytics.recordException(RuntimeException("WebView process ${if (event.didCrash) "crashed" else "gone" }"))
        crashlytics.log("WebView ${event.viewDesc} crashed")
        Bundle().let {
            it.putString("webview_class", event.viewDesc)
            // client_class is added only when clientType is non-null, so some WebViewGone events
            // carry no client_class parameter.
            event.clientType?.let { clientType ->
                it.putString("client_class", clientType)
            }
            it.putInt("views_count", event.thisEventWebViewCount)
            it.putInt("total_views_count", event.totalOverallWebViewCount)
            analytics.logEvent("WebViewGone", it)
        }
    }
}
