/*
 * A dialog fragment that gets its view model injected on attach and then, in onViewCreated, binds
 * the view model's streams to the close button's visibility, the legal text and whether the dialog
 * can be cancelled. The close button posts a fragment result under RESULT before dismissing, so
 * listeners can tell a button dismissal from others. A scroll indicator appears after the first
 * layout in which the content can scroll down, and a tap on it scrolls and hides it. The legal
 * text view's own text acts as a template that gets the app name and two link spans filled in.
 */
package io.wondrous.sns.liveonboarding.nue

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.selvetor.di.viewmodel.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.util.StyledTextBuilder
import javax.inject.Inject
import sns.core.R
import template.HtmlTemplate

class LiveOnboardingNueDialog : SnsDialogFragment() {

    companion object {
        const val RESULT = "RESULT_LIVE_NUE_DIALOG"
        const val DISMISSED_BY_BUTTON = "DISMISSED_BY_BUTTON"
        private const val TAG = "LiveOnboardingNueDialog"
        /**
         * Used in place of a null URL so that each URLSpan still gets a target string.
         */
        private const val EMPTY_URL = "about:blank"

        @JvmStatic
        fun newInstance() = LiveOnboardingNueDialog()

        /**
         * The tag lookup keeps repeated calls from stacking a second dialog on one already added
         * under TAG.
         */
        @JvmStatic
        fun showIfNotExist(fragmentManger: FragmentManager) {
            if (fragmentManger.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManger, TAG)
            }
        }
    }

    /**
     * The qualifier matches the provider in LiveOnboardingNueModule.
     */
    @field:ViewModel
    @Inject
    lateinit var viewModel: LiveOnboardingNueViewModel

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if fragmentComponent returns any other
        // implementation.
        val component = fragmentComponent() as SnsFragmentComponentImpl
        LiveOnboardingNueComponentImpl(
            component.snsComponent as SnsDiComponent,
            component.fragmentComponentImpl,
            null
        ).inject(this)
        // Injection runs before super.onAttach, so viewModel is set before any later lifecycle
        // callback reads it.
        super.onAttach(context)
    }

    /**
     * Delivers the stream's values to [onData] while the view is alive.
     */
    private fun <T> Observable<T>.observe(onData: (T) -> Unit) = observe(this, viewLifecycleOwner, onData)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                // No title bar and a transparent window, so only the inflated layout's own
                // background is drawn.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.sns_live_onboarding_nue_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeButton = view.findViewById<View>(R.id.sns_live_onboarding_nue_close_btn)
        viewModel.ctaButtonVisible.observe { makeVisible ->
            closeButton.visibility = if (makeVisible) View.VISIBLE else View.GONE
        }
        closeButton.setOnClickListener {
            // The result is set before dismiss; a dismissal by back or an outside tap sets no
            // result.
            setFragmentResult(RESULT, bundleOf(DISMISSED_BY_BUTTON to true))
            dismiss()
        }
        val scrollIndicator = view.findViewById<View>(R.id.sns_live_onboarding_nue_scroll_indicator)
        val scrollView = view.findViewById<NestedScrollView>(R.id.sns_live_onboarding_nue_scrollview)
        // 1 = downwards: show the indicator once there is more content below
        scrollView.onScrollableVertically(1) {
            scrollIndicator.visibility = View.VISIBLE
        }
        scrollIndicator.setOnClickListener {
            // Scrolls down by the indicator's own height, e.g. a 48 px indicator moves the content
            // 48 px.
            scrollView.smoothScrollBy(0, scrollIndicator.measuredHeight)
            scrollIndicator.visibility = View.GONE
        }
        viewModel.legalInfo.observe { legalInfo ->
            val legalId = if (legalInfo.gravity == Gravity.TOP) {
                R.id.sns_live_onboarding_nue_legal_body
            } else {
                R.id.sns_live_onboarding_nue_legal_bottom
            }
            view.findViewById<TextView>(legalId).apply {
                // The view's current text, taken from the layout, is the template that
                // formatLegalText fills.
                text = formatLegalText(text, legalInfo.privacyUrl, legalInfo.tosUrl, legalInfo.appName)
                visibility = View.VISIBLE
                // Without LinkMovementMethod the URLSpans would not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // Controls whether back presses and outside taps can dismiss the dialog.
        viewModel.isDismissible.observe(onData = { setCancelable(it) })
    }

    /**
     * Builds two linked labels from string resources, each pointing at its URL or at EMPTY_URL
     * when the URL is null, then substitutes them and appName into the placeholders host_app_name,
     * partner_policy_link and live_tos_link of text.
     */
    fun formatLegalText(
        text: CharSequence,
        privacyPolicyUrl: String?,
        liveTosUrl: String?,
        appName: String?
    ): CharSequence {
        val partnerPolicyLink = StyledTextBuilder()
            .apply {
                openSpan(URLSpan(privacyPolicyUrl ?: EMPTY_URL))
                append(getString(R.string.sns_live_onboarding_nue_partner_policy))
                closeSpan()
            }.build()
        val liveTosLink = StyledTextBuilder()
            .apply {
                openSpan(URLSpan(liveTosUrl ?: EMPTY_URL))
                append(getString(R.string.sns_live_onboarding_nue_live_tos))
                closeSpan()
            }.build()
        return HtmlTemplate.from(text)
            .put(appName, "host_app_name")
            .put(partnerPolicyLink, "partner_policy_link")
            .put(liveTosLink, "live_tos_link")
            .format()
    }
}

/**
 * Runs [block] once, as soon as this view can scroll in the given vertical [direction].
 */
private fun NestedScrollView.onScrollableVertically(direction: Int, block: () -> Unit) {
    val self = this
    // Declared lateinit first so the lambda can refer to itself and remove itself.
    lateinit var listener: View.OnLayoutChangeListener
    listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        if (self.canScrollVertically(direction)) {
            // The listener removes itself before calling block, so block runs at most once; if the
            // content never overflows, block never runs and the listener stays attached.
            self.removeOnLayoutChangeListener(listener)
            block()
        }
    }
    this.addOnLayoutChangeListener(listener)
}
