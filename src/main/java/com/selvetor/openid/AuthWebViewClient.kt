/*
 * Base web view client for the auth dialog, where subclasses supply the callbacks, configuration
 * and cookie parser. The first finished page load tells the dialog to hide its progress bar.
 */
package com.selvetor.openid

import android.webkit.WebView
import android.webkit.WebViewClient

abstract class AuthWebViewClient : WebViewClient() {

    abstract val dialogFragmentCallback: AuthWebViewDialogFragment
    abstract val authCallback: OpenIdAuthCallback
    abstract val authConfiguration: OpenIdAuthConfiguration
    abstract val cookieDataParser: CookieDataParser

    /**
     * Set on the first onPageFinished, so later loads and redirects do not notify the dialog
     * again.
     */
    private var pageFetched = false

    override fun onPageFinished(webView: WebView?, url: String) {
        super.onPageFinished(webView, url)
        if (!pageFetched) {
            pageFetched = true
            dialogFragmentCallback.onWebContentFetched()
        }
    }
}
