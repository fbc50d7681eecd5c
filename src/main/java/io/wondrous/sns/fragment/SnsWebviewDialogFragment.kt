package io.wondrous.sns.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import sns.core.R

/**
 * Dialog that keeps a web page inside the app: a [WebView] loading the url it was shown with.
 */
class SnsWebviewDialogFragment : DialogFragment() {

    companion object {

        private const val ARG_URL = "arg_url"

        private const val DEFAULT_TAG = "SnsWebviewDialogFragment"

        @JvmStatic
        @JvmOverloads
        fun show(fragment: Fragment, url: String, dialogTag: String = DEFAULT_TAG) {
            // Shows nothing when a dialog with this tag is already attached, so repeated taps
            // don't stack pages.
            if (fragment.childFragmentManager.findFragmentByTag(dialogTag) == null) {
                newInstance(url).show(fragment.childFragmentManager, dialogTag)
            }
        }

        @JvmStatic
        private fun newInstance(url: String) = SnsWebviewDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_layout, container, false)

    override fun onStart() {
        super.onStart()
        // The page fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressBar = view.findViewById<ProgressBar>(R.id.indeterminateBar)
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // Links open inside this dialog; the bar hides once the page has loaded.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    progressBar.visibility = View.GONE
                }
            }
            loadUrl(requireArguments().getString(ARG_URL)!!)
        }
    }
}
