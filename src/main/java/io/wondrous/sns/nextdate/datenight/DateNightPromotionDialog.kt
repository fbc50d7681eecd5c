/*
 * Shows a frameless Date Night promotion dialog whose play button reports RESULT_OK to the target
 * fragment, and whose learn-more link depends on a URL from the view model. Injection through the
 * next-date component supplies viewModelFactory, which the lazily built view model needs on first
 * use. The view model's URL then decides whether the link opens a custom tab or is hidden. A tap
 * outside the content dismisses the dialog.
 */
package io.wondrous.sns.nextdate.datenight

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.meetme.util.android.ActivityUtils
import com.meetme.util.android.FragmentUtils

import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.util.extensions.setVisible

import javax.inject.Inject

class DateNightPromotionDialog : SnsDialogDaggerFragment<DateNightPromotionDialog>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which happens in onViewCreated; reading it before viewModelFactory is
     * injected would throw because the lateinit field is still unset.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(DateNightLearnMoreViewModel::class.java) }

    override fun createInjector(): SnsInjector<DateNightPromotionDialog> {
        return object : SnsInjector<DateNightPromotionDialog> {
            override fun inject(o: DateNightPromotionDialog) {
                snsComponent().nextDateComponent().inject(o)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.Sns_ModalDialogTheme_DateNight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME, together with the theme from getTheme, drops the default dialog frame so
        // the inflated layout sets the whole look.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_date_night_promotion_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root fills the dialog, so a tap anywhere outside the content dismisses it.
        view.setOnClickListener { dismiss() }

        // A clickable background consumes taps on the content, so they do not reach the root
        // listener and dismiss the dialog.
        view.findViewById<View>(R.id.sns_date_night_dialog_bg).run {
            isClickable = true
        }

        view.findViewById<View>(R.id.sns_dn_promotion_view_play_btn).setOnClickListener {
            // The result carries no data intent and is forwarded before dismiss, so the target
            // sees it as the dialog closes.
            FragmentUtils.forwardActivityResult(this@DateNightPromotionDialog, Activity.RESULT_OK, null)
            dismiss()
        }

        val learnMoreView = view.findViewById<View>(R.id.sns_dn_promotion_view_learn_more)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; a null or blank
        // URL hides the link, any other URL makes a tap open it in a custom tab.
        viewModel.moreDetailsUrl.observe(viewLifecycleOwner, Observer { url ->
            if (url.isNullOrBlank()) {
                learnMoreView.setVisible(false)
            } else {
                learnMoreView.setOnClickListener { ActivityUtils.openCustomTab(requireActivity(), Uri.parse(url)) }
            }
        })
    }

    companion object {

        @JvmStatic
        fun newInstance(): DateNightPromotionDialog {
            return DateNightPromotionDialog()
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val instance = newInstance().apply {
                setTargetFragment(
                        targetFragment,
                        R.id.sns_request_navigate_to_next_date_tab
                )
            }
            // The simple class name serves as the fragment tag.
            instance.show(fragmentManager, DateNightPromotionDialog::class.java.simpleName)
        }
    }
}
