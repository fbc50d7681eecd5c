/*
 * Shows an OpenID sign-in page in a full-screen dialog web view. onAttach finds the result
 * callback on the parent fragment or the activity, and onCreate reads the configuration from the
 * arguments. onViewCreated then either restores the saved web view state or loads the configured
 * URL with its query parameters. The progress bar stays visible until the web view client calls
 * onWebContentFetched. Cancelling reports a UserCanceledException, and dismiss destroys the web
 * view.
 */
package com.selvetor.openid

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.fragment.app.DialogFragment

import sns.openid.R

abstract class AuthWebViewDialogFragment : DialogFragment() {

    private lateinit var openIdAuthConfiguration: OpenIdAuthConfiguration

    lateinit var callback: OpenIdAuthCallback

    lateinit var progressBar: ProgressBar
    lateinit var webView: WebView

    /**
     * Appends each request parameter to the base URL as a query parameter; a null map leaves the
     * URL unchanged.
     */
    private fun buildWebViewUrl(): String {
        val builder = openIdAuthConfiguration.url.buildUpon()
        openIdAuthConfiguration.requestParamMap?.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    override fun dismiss() {
        // Destroyed before dismissing so the web view releases its resources.
        webView.destroy()
        super.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host activity; if neither implements the
        // callback, attaching fails immediately.
        callback = if (parentFragment is OpenIdAuthCallback) {
            parentFragment as OpenIdAuthCallback
        } else if (activity is OpenIdAuthCallback) {
            activity as OpenIdAuthCallback
        } else {
            throw IllegalStateException("${this::class.java.simpleName} needs a callback to return authData to")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback.onAuthCanceled(UserCanceledException())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold the configuration under ARGS_OPEN_ID_AUTH_CONFIG_KEY, otherwise
        // this throws.
        openIdAuthConfiguration = requireArguments().getParcelable(ARGS_OPEN_ID_AUTH_CONFIG_KEY)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_layout, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the web view's history in its own bundle so onViewCreated can restore it instead
        // of reloading the page.
        outState.putBundle(STATE_WEB_VIEW_KEY, Bundle().also { webView.saveState(it) })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.indeterminateBar)
        webView = view.findViewById(R.id.webView)

        with(webView.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        if (savedInstanceState != null) {
            savedInstanceState.getBundle(STATE_WEB_VIEW_KEY)?.let { webView.restoreState(it) }
        } else {
            webView.loadUrl(buildWebViewUrl())
        }
    }

    fun onWebContentFetched() {
        progressBar.visibility = View.GONE
    }

    companion object {
        const val ARGS_OPEN_ID_AUTH_CONFIG_KEY = "openIdAuthConfigurationKey"

        private const val STATE_WEB_VIEW_KEY = "webView"
    }
}
