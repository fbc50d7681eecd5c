package sns.webui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * A web page shown in the fragment's own web view: the page given to [newInstance] is loaded when
 * the view is made, and links open inside it.
 */
class WebUiFragment : Fragment() {

    /** The page this fragment shows, from its arguments. */
    val url: String?
        get() = arguments?.getString(ARG_URL)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view as WebView
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            url?.let { webView.loadUrl(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (view as? WebView)?.saveState(outState)
    }

    companion object {
        private const val ARG_URL = "webui:url"

        @JvmStatic
        fun newInstance(url: String): WebUiFragment = WebUiFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
