/*
 * Connects the WebView library's global render-process-gone listeners to this app's crash
 * reporting. install registers a SafeWebViewGoneHandler that reports back to this object as its
 * logger. Both logger callbacks then forward unchanged to WebViewCrashLogger.
 */
package com.obbevio.util.analytics.loggers.webview

import com.lantabex.android.webview.SafeWebViewGoneHandler
import com.lantabex.android.webview.SafeWebViewGoneListeners
import com.lantabex.android.webview.WebViewGoneEvent
import com.lantabex.android.webview.WebViewGoneHandledEvent
import com.lantabex.android.webview.WebViewGoneLogger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebViewGoneHandler @Inject constructor(
    private val logger: WebViewCrashLogger
) : WebViewGoneLogger {

    private var handler: SafeWebViewGoneHandler? = null

    /**
     * Calling install again first unregisters the handler that this instance registered earlier.
     * This keeps a single listener for this instance, so one WebView loss is not reported twice.
     */
    fun install() {
        if (handler != null) {
            SafeWebViewGoneListeners.removeOnRenderProcessGoneListener(handler!!);
        }
        handler = SafeWebViewGoneHandler(this);
        SafeWebViewGoneListeners.addOnRenderProcessGoneListener(handler!!);

    }

    override fun onWebViewCrashHandled(event: WebViewGoneHandledEvent) {
        logger.onWebViewCrashHandled(event);
    }

    override fun onWebViewGone(event: WebViewGoneEvent) {
        logger.onWebViewGone(event);
    }
}
