/*
 * Shows a full-screen dialog for sending a gift card: it reads the card from its arguments, fills
 * in the title, disclaimer and image, and checks the email the user types. A valid email is kept
 * in savedEmail, the form is swapped for a loading view, and a confirmation modal is opened as a
 * child fragment. Its result returns through onActivityResult, which either asks the parent
 * fragment's DateNightDatesViewModel to send the card or restores the form. Error events from that
 * shared view model bring the form back, and email and duplicate-card errors also open an error
 * modal. Instances should come from newInstance, because onViewCreated requires the arguments
 * bundle.
 */
package io.wondrous.sns.nextdate.datenight.sendcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.URLSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.nextdate.datenight.DateNightDatesViewModel
import io.wondrous.sns.nextdate.datenight.DateNightDialog
import io.wondrous.sns.util.SnsTheme
import java.math.RoundingMode
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import io.wondrous.sns.core.R

open class DateNightSendCardDialog : DateNightDialog<DateNightSendCardDialog>() {

    /**
     * super.updateDrawState runs first so its link styling is applied, then overwritten: no
     * underline, and the color passed in instead of the link color.
     */
    class UrlSpanNoUnderline(url: String, val color: Int) : URLSpan(url) {
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
            tp.color = color
        }
    }

    /**
     * Truncates rather than rounds, with no forced decimals, so 12.999 shows as "12.99" and 25.0
     * as "25", using the default locale's separators.
     */
    private val numberFormatter = NumberFormat.getInstance().apply {
        roundingMode = RoundingMode.DOWN
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    /**
     * Set only by a successful submit and cleared by an invalid one, so a confirmation OK after
     * bad input sends nothing.
     */
    private var savedEmail: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * Resolved lazily on first use, after injection has set viewModelFactory. It is scoped to the
     * parent fragment so its state and events are shared with it, and requireParentFragment throws
     * if the dialog has no parent fragment.
     */
    private val parentViewModel: DateNightDatesViewModel by lazy {
        ViewModelProviders.of(requireParentFragment(), viewModelFactory)
            .get(DateNightDatesViewModel::class.java)
    }

    private lateinit var innerViewsGroup: View
    private lateinit var loading: View

    override fun getTheme() = R.style.Sns_ModalDialogTheme_DateNight_AutoSizeTitle

    override fun createInjector() = object : SnsInjector<DateNightSendCardDialog> {
        override fun inject(dialog: DateNightSendCardDialog) {
            snsComponent().nextDateComponent().inject(dialog)
        }
    }

    /**
     * Only the confirmation request is handled: RESULT_OK sends the card to the saved email, -2
     * brings the form back, and any other result code changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            R.id.sns_request_date_night_send_card_confirmation_dialog -> when (resultCode) {
                Activity.RESULT_OK -> savedEmail?.apply { parentViewModel.sendGiftCard(this) }
                -2 -> hideLoading()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.sns_date_night_send_card_dialog, container, false)

    /**
     * Stretches the dialog window to fill the screen on every start; the call is skipped if the
     * dialog has no window.
     */
    override fun onStart() {
        super.onStart()
        requireDialog()
                .window
                ?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the dialog was created without arguments.
        val args = requireNotNull(arguments)

        innerViewsGroup = view.findViewById(R.id.sns_dn_send_card_inner_views_group)
        loading = view.findViewById(R.id.sns_dn_send_card_loading)

        val titleText = view.findViewById<TextView>(R.id.sns_dn_send_card_dialog_title)
        val submitButton = view.findViewById<Button>(R.id.sns_dn_send_card_submit_btn)
        val backImageView = view.findViewById<ImageView>(R.id.sns_dn_card_iv)
        val closeBtn = view.findViewById<View>(R.id.sns_dn_send_card_close_btn)
        val disclaimer = view.findViewById<TextView>(R.id.sns_dn_send_card_disclaimer)

        val emailTextInputLayout = view.findViewById<TextInputLayout>(R.id.sns_dn_send_card_email_view)
        val emailEditText = emailTextInputLayout.editText

        // If no card is stored, the title, disclaimer and image keep their layout defaults.
        val selectedCard: SnsDateNightGiftCard? = args.getParcelable(EXTRA_CARD_DATA)

        selectedCard?.apply {
            // The cost goes through its string form into a BigDecimal, so the printed decimal
            // digits are what get truncated.
            titleText.text = getString(
                R.string.sns_date_night_gift_card_dialog_title,
                numberFormatter.format(cardCost.toString().toBigDecimal()),
                brandName
            )
            disclaimer.setUrlText(htmlDisclaimer)
            // An image is loaded only for a non-blank URL; the placeholder drawable serves both
            // while loading and on failure.
            this.cardImageUrl.takeIf { it.isNotBlank() }?.also { url ->
                SnsImageLoader.Options
                    .Builder(SnsImageLoader.Options.DEFAULT_ROUND_CROP)
                    .apply {
                        fallbackRes = R.drawable.sns_date_night_card_placeholder
                        placeholderRes = fallbackRes
                    }
                    .let { builder -> SnsImageLoader.Options(builder) }
                    .let { options -> imageLoader.loadImage(url, backImageView, options) }
            }
        }

        // Any edit clears an error shown by submit or by the view model.
        emailEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { emailTextInputLayout.error = null }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        submitButton.setOnClickListener {
            val email = emailEditText?.text?.trim().toString()
            if (email.isValidEmail()) {
                savedEmail = email
                // The form stays hidden until onActivityResult or an error from the view model
                // calls hideLoading.
                showLoading()
                showConfirmationDialog(email)
            } else {
                savedEmail = null
                emailTextInputLayout.error = getString(R.string.sns_date_night_send_gift_email_address_error)
            }
        }

        closeBtn.setOnClickListener { closeDialog() }

        // Observers are tied to the view lifecycle, and each one acts only when
        // getContentIfNotHandled returns a value.
        parentViewModel.emailValidationErrorResponse.observe(viewLifecycleOwner) { error ->
            error.getContentIfNotHandled()?.also {
                emailTextInputLayout.error = getString(R.string.sns_date_night_send_gift_email_address_error)
                showErrorDialog(
                    R.string.sns_date_night_send_gift_card_email_validation_error_title,
                    R.string.sns_date_night_send_gift_card_email_validation_error
                )
            }
        }

        parentViewModel.duplicateCardErrorException.observe(viewLifecycleOwner) { error ->
            error.getContentIfNotHandled()?.also {
                showErrorDialog(
                    R.string.sns_date_night_send_gift_card_duplicate_error_title,
                    R.string.sns_date_night_send_gift_card_duplicate_error
                )
            }
        }

        // General errors only bring the form back, without showing any modal.
        parentViewModel.generalError.observe(viewLifecycleOwner) {
            hideLoading()
        }
    }

    /**
     * Parses the HTML and replaces every URLSpan with a UrlSpanNoUnderline over the same range,
     * keeping its URL and taking this TextView's current text color. All spans are collected
     * before the loop starts, so removing and adding spans does not affect which ones are visited.
     */
    private fun TextView.setUrlText(urlText: String) {

        val spannable = Html.fromHtml(urlText) as Spannable
        spannable
            .getSpans(0, spannable.length, URLSpan::class.java)
            .forEach {
                val spanStart = spannable.getSpanStart(it)
                val spanEnd = spannable.getSpanEnd(it)
                val url = it.url
                spannable.removeSpan(it)
                spannable.setSpan(UrlSpanNoUnderline(url, currentTextColor), spanStart, spanEnd, 0)
            }
        text = spannable
    }

    /**
     * Shown on childFragmentManager with the confirmation request code, so its button result
     * arrives in onActivityResult here.
     */
    private fun showConfirmationDialog(email: String) {
        modalDialog {
            setThemeStyle(R.style.Sns_ModalDialogTheme_DateNight)
            setTitle(getString(R.string.sns_date_night_send_gift_card_confirm_title))
            setMessage(getString(R.string.sns_date_night_send_gift_card_confirm_message, email))
            setPositiveBtn(getString(R.string.sns_date_night_send_gift_card_confirm_pos_btn))
            setNegativeBtn(getString(R.string.sns_cancel))
        }.show(
            childFragmentManager,
            TAG,
            R.id.sns_request_date_night_send_card_confirmation_dialog
        )
    }

    private fun showLoading() {
        // INVISIBLE rather than GONE keeps the form's space, so the full-screen layout does not
        // collapse while loading.
        innerViewsGroup.visibility = View.INVISIBLE
        loading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        innerViewsGroup.visibility = View.VISIBLE
        loading.visibility = View.GONE
    }

    /**
     * Hides the loading view first so the form is visible behind the error modal. The modal is
     * shown on this dialog's own fragment manager under its tag.
     */
    private fun showErrorDialog(@StringRes errorTitleResId: Int, @StringRes errorMessageResId: Int) {
        hideLoading()
        ModalBuilder(requireContext())
            .apply {
                setThemeStyle(SnsTheme.resolveAttribute(context, R.attr.snsModalDialogDateNightTheme).resourceId)
                setTitle(context.getString(errorTitleResId))
                setMessage(context.getString(errorMessageResId))
                setPositiveBtn(context.getString(R.string.btn_ok))
            }
            .build()
            .show(requireFragmentManager(), tag)
    }

    /**
     * The blank check runs first; then Android's EMAIL_ADDRESS pattern must match the whole text.
     */
    private fun CharSequence.isValidEmail() = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    companion object {
        const val TAG = "DateNightSendCardDialog"
        const val EXTRA_CARD_DATA = "card_data"

        @JvmStatic
        fun newInstance(card: SnsDateNightGiftCard): DateNightSendCardDialog {
            return DateNightSendCardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_CARD_DATA, card)
                }
            }
        }


        @JvmStatic
        fun show(fragmentManager: FragmentManager, card: SnsDateNightGiftCard) {
                newInstance(card).apply {
                    setTargetFragment(targetFragment, R.id.sns_request_date_night_send_card_dialog)
                    show(fragmentManager, TAG)
                }
        }
    }
}
