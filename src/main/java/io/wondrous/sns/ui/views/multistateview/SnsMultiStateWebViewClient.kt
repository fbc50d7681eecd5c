package io.wondrous.sns.ui.views.multistateview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Switches [multiStateView] as the web view loads: progress while a page loads, the content once
 * it has loaded, and the error view when the main page fails.
 */
class SnsMultiStateWebViewClient(
    private val multiStateView: SnsMultiStateView
) : WebViewClient() {

    private var failed = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        failed = false
        multiStateView.showProgress()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // onPageFinished also follows a failed load; the error view stays then.
        if (!failed) {
            multiStateView.showContent()
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only the page itself counts; a failed image or script leaves the page shown.
        if (request.isForMainFrame) {
            failed = true
            multiStateView.showError()
        }
    }
}
