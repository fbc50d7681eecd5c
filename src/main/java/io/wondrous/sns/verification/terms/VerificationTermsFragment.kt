/*
 * Shows the verification terms screen. A WebView loads whatever terms URL the view model
 * publishes. Two checkboxes report their toggles to the view model, and the view model's button
 * state enables the button that sends consent. Success on consent or email sending sets RESULT_OK
 * on the host activity and finishes it, and failures show toasts. The webView and button fields
 * are lateinit and are assigned in onViewCreated, so every observer and span callback relies on
 * the view existing.
 */
package io.wondrous.sns.verification.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.exception.EmailNotFoundException
import io.wondrous.sns.di.Injector
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateWebViewClient
import io.wondrous.sns.util.StyledTextBuilder
import io.wondrous.sns.verification.common.VerificationBaseFragment
import io.wondrous.sns.verification.component
import javax.inject.Inject
import sns.verification.ui.R
import template.HtmlTemplate

class VerificationTermsFragment : VerificationBaseFragment<VerificationTermsFragment>() {

    /**
     * Filled by the Injector that createInjector returns, which routes this fragment through the
     * terms subcomponent.
     */
    @Inject
    @ViewModel
    lateinit var viewModel: VerificationTermsViewModel

    @Inject
    lateinit var snsTheme: SnsTheme

    /**
     * Assigned in setupWebView and destroyed in onDestroyView; any use after that, such as from
     * the consent span, touches a destroyed WebView.
     */
    private lateinit var webView: WebView
    private lateinit var button: View

    companion object {
        @JvmStatic
        fun newInstance(): VerificationTermsFragment = VerificationTermsFragment()
    }

    override fun createInjector(): Injector<VerificationTermsFragment> = Injector {
        component().terms().inject(it)
    }

    /**
     * Acts only when data is non-null, the result is RESULT_OK and the request code is 100. The
     * email extra may still be null and is passed to handleTermsEmail unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                val email = data.getStringExtra("extra_verification_terms_email")
                viewModel.handleTermsEmail(email)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.sns_verification_terms_main, container, false)

    override fun onDestroyView() {
        // Swapping in a plain WebViewClient before destroy means callbacks fired during teardown
        // no longer reach the client that holds the multi-state view.
        webView.webViewClient = WebViewClient()
        webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are assigned before any observer is registered, because LiveData can deliver
        // a current value at once and the observers use button and webView.
        button = view.findViewById(R.id.sns_verification_terms_get_started_btn)
        setupWebView(view)
        setupCheckBoxes(view)

        viewModel.errorLoadTerms.observe(viewLifecycleOwner, Observer {
            showError(getString(R.string.sns_verification_failed_load_terms))
        })

        viewModel.button.observe(viewLifecycleOwner, Observer<Boolean> { button.isEnabled = it })
        viewModel.termsUrl.observe(viewLifecycleOwner, Observer<String> { webView.loadUrl(it) })
        viewModel.emailSentResult.observe(viewLifecycleOwner, Observer<Boolean> { handleEmailSentResponse(it) })
        viewModel.emailSentError.observe(viewLifecycleOwner, Observer<Throwable> { handleEmailSentError(it) })

        viewModel.consentSent.observe(viewLifecycleOwner) { handleConsentSent() }
        viewModel.consentSentError.observe(viewLifecycleOwner) { handleConsentSentError() }
        // Until this emits, the button has no click listener. Each emission replaces the previous
        // listener.
        viewModel.sendConsentViaEmail.observe(viewLifecycleOwner) { setupButton(it) }
    }

    private fun handleConsentSent() {
        with(requireActivity()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun handleConsentSentError() {
        ToastUtils.showToast(sns.common.ui.R.string.sns_something_went_wrong_error, requireContext())
    }

    private fun handleEmailSentError(error: Throwable) {
        // A missing email opens the popup with this fragment as target so an address can be
        // supplied; any other error only shows a toast.
        if (error is EmailNotFoundException) {
            VerificationTermsEmailPopupFragment.show(requireFragmentManager(), this)
        } else {
            ToastUtils.showToast(R.string.sns_verification_biometrics_confirmation_email_failed, requireContext())
        }
    }

    private fun handleEmailSentResponse(wasEmailSent: Boolean) {
        if (wasEmailSent) {
            with(requireActivity()) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            ToastUtils.showToast(R.string.sns_verification_biometrics_confirmation_email_failed, requireContext())
        }
    }

    /**
     * On a click with sendConsentToEmail true, handleTermsEmail(null) runs first and then
     * sendVerificationConsent, both from the same tap. When it is false, only the consent is sent.
     */
    internal fun setupButton(sendConsentToEmail: Boolean) {
        button.setOnClickListener {
            // Asks for the consent copy by e-mail before sending the consent
            if (sendConsentToEmail) {
                viewModel.handleTermsEmail(null)
            }
            viewModel.sendVerificationConsent()
        }
    }

    private fun setupCheckBoxes(view: View) {
        val checkBoxTerms = view.findViewById<CheckBox>(R.id.sns_verification_terms_check_box_terms)
        val checkBoxConsents = view.findViewById<CheckBox>(R.id.sns_verification_terms_check_box_consents)
        val textViewConsents = view.findViewById<TextView>(R.id.sns_verification_terms_text_view_consents)

        // Tapping the consents label jumps the WebView to the bottom of the terms page (pageDown
        // with true) instead of following a link.
        val consentLabelSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                webView.pageDown(true)
            }

            // Draws the label bold and in the blue button color with no underline. requireContext
            // throws if the fragment is detached when the span is redrawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = ResourcesCompat.getFont(requireContext(), sns.font.lato.R.font.lato_bold)
                ds.color = ContextCompat.getColor(requireContext(), sns.common.ui.R.color.sns_button_color_blue)
                ds.isUnderlineText = false
            }
        }

        // Wraps only the consents word in the clickable span, leaving the rest of the label to the
        // template.
        val consentSpanLabel = StyledTextBuilder().run {
            openSpan(consentLabelSpan)
            text.append(getString(R.string.sns_verification_terms_consents))
            closeSpan()
            build()
        }

        // Places the styled span at the "consents" placeholder of the checkbox string, so the
        // clickable part sits inside the translated sentence.
        textViewConsents.text = HtmlTemplate.create(R.string.sns_verification_terms_checkbox_consents, context)
                .put(consentSpanLabel, "consents")
                .build()
        // Without a LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        textViewConsents.movementMethod = LinkMovementMethod()
        checkBoxTerms.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleTerms(isChecked) }
        checkBoxConsents.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleConsents(isChecked) }
    }

    private fun setupWebView(view: View) {
        val multiStateView = view.findViewById<SnsMultiStateView>(R.id.sns_verification_terms_multi_state_view)
        webView = view.findViewById<WebView>(R.id.sns_verification_terms_web_view).apply {
            // JavaScript is enabled for the terms page, and the multi-state client is given the
            // container view that wraps the WebView.
            settings.javaScriptEnabled = true
            webViewClient = SnsMultiStateWebViewClient(multiStateView)
        }
    }

    private fun showError(message: String) {
        // Uses showMessage rather than showToast with a resource id, so the caller passes an
        // already resolved string.
        ToastUtils.showMessage(requireContext(), message)
    }
}
