/*
 * Shows a full-screen VIP upsell dialog driven by an injected VipUpsellViewModel. onAttach injects
 * the economy manager, theme and view model before anything else runs. onViewCreated then routes
 * taps to the view model and observes its LiveData: loading state, screen data, and navigation to
 * the recharge screen or to an info URL. Screen data goes to VipUpsellScreenDataObserver together
 * with this fragment, whose internal helpers build tier-specific texts, theme colours, icons and
 * progress. Closing by back press, root tap or close button passes through closeDialog, so the
 * view model hears about the dismissal first.
 */
package sns.vip.upsell

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.meetme.util.android.UrlOpener
import com.meetme.util.android.viewId
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialDialogFragment
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.util.StyledTextBuilder

import javax.inject.Inject

import com.squareup.phrase.Phrase

import io.wondrous.sns.EconomyManager
import sns.vip.R
import sns.vip.VipComponent
import io.wondrous.sns.LiveUtils
import sns.vip.view.SnsSegmentedProgressView

class VipUpsellDialogFragment : SnsMaterialDialogFragment(), SnsInjectable<VipUpsellDialogFragment> {

    /**
     * Supplies the currency name for the buy button and opens the recharge view; it is lateinit,
     * so it is only usable after onAttach has injected it.
     */
    @Inject
    internal lateinit var economyManager: EconomyManager

    /**
     * Nullable injected theme, exposed to the base class through snsTheme.
     */
    @Inject
    @JvmField
    internal var internalTheme: SnsTheme? = null

    @Inject
    @ViewModel
    internal lateinit var viewModel: VipUpsellViewModel

    internal val progressText: TextView by viewId(R.id.sns_vip_upsell_progress_label)

    /**
     * Filled and made visible only by setVipProgress.
     */
    private val progressView: SnsSegmentedProgressView by viewId(R.id.sns_vip_upsell_segmented_progress_view)

    // The shown event is reported only once per fragment instance
    private var isShownTracked = false

    /**
     * Resolves the fragment component through requireContext, so inject may only run once the
     * fragment is attached, which onAttach guarantees.
     */
    override var injector: Injector<VipUpsellDialogFragment> = Injector {
            VipComponent.requireFragmentComponent(this, requireContext())
                    .upsell().inject(it)
    }

    /**
     * Notifies the view model before dismissing, so every user-initiated close is reported; the
     * buy-currency navigation dismisses without this call.
     */
    private fun closeDialog() {
        viewModel.onDismiss()
        dismiss()
    }

    /**
     * Resolves the badge text colour from the given tier theme, then wraps the uppercased tier
     * name in colour and bold spans and substitutes it for the "vip" placeholder of the message
     * template.
     */
    internal fun createMessageText(tier: SnsBadgeTier, themeId: Int): CharSequence {
        val context = requireContext()
        val textColor = getBadgeColor(themeId)

        val vipTextStyler = StyledTextBuilder().apply {
            openSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColor)))
            openSpan(StyleSpan(Typeface.BOLD))

            append(getString(LiveUtils.getBadgeTierNameRes(tier)).uppercase())
            closeSpan()
        }.build()

        return Phrase.from(context, sns.vip.res.R.string.sns_vip_upsell_message)
                .put("vip", vipTextStyler)
                .format()
    }

    /**
     * The leading space keeps the coloured bold label apart from the preceding template text when
     * it fills the "vip" placeholder.
     */
    internal fun createNonVipHeaderText(): CharSequence {
        val context = requireContext()
        val vipTextStyler = StyledTextBuilder().apply {
            append(" ")
            openSpan(ForegroundColorSpan(ContextCompat.getColor(context, sns.vip.res.R.color.sns_vip_header_non_vip_label)))
            openSpan(StyleSpan(Typeface.BOLD))

            append(getString(sns.vip.res.R.string.sns_vip_settings_vip))
            closeSpan()
        }.build()

        return Phrase.from(context, sns.vip.res.R.string.sns_vip_upsell_title_vip)
                .put("vip", vipTextStyler)
                .format()
    }

    /**
     * Uses the same title template as the non-VIP header, but the newline moves the tier name onto
     * its own line, drawn bold at 1.4 times the surrounding size.
     */
    internal fun createVipHeaderText(tier: SnsBadgeTier): CharSequence {
        val context = requireContext()

        val vipTextStyler = StyledTextBuilder().apply {
            append("\n")

            openSpan(RelativeSizeSpan(1.4f))
            openSpan(StyleSpan(Typeface.BOLD))

            append(getString(LiveUtils.getBadgeTierNameRes(tier)))
            closeSpan()
        }.build()

        return Phrase.from(context, sns.vip.res.R.string.sns_vip_upsell_title_vip)
                .put("vip", vipTextStyler)
                .format()
    }

    /**
     * Wrapping the context in themeId makes the attribute lookup read the tier style rather than
     * the activity theme; the result is used as a colour resource id in createMessageText.
     */
    private fun getBadgeColor(themeId: Int): Int {
        val wrapper = ContextThemeWrapper(requireContext(), themeId)
        return wrapper.resolveAttribute(sns.vip.res.R.attr.snsBadgeNotificationVipBadgeTextColor)
    }

    /**
     * Same lookup pattern as getBadgeColor, applied to the unlock dash colour attribute of the
     * tier theme.
     */
    internal fun getBenefitsDashColor(themeId: Int): Int {
        val wrapper = ContextThemeWrapper(requireContext(), themeId)
        return wrapper.resolveAttribute(sns.vip.res.R.attr.snsBadgeNotificationUnlockDashColor)
    }

    /**
     * Same pattern again, resolving the unlock text colour attribute under the given tier theme.
     */
    internal fun getBenefitsImage(themeId: Int): Int {
        val wrapper = ContextThemeWrapper(requireContext(), themeId)
        return wrapper.resolveAttribute(sns.vip.res.R.attr.snsBadgeNotificationUnlockTextColor)
    }

    /**
     * TIER_1 maps to the green icon and TIER_2 to the purple one; every other tier falls back to
     * the black icon.
     */
    @DrawableRes
    internal fun getSmallBadgeIcon(tier: SnsBadgeTier): Int {
        return when(tier) {
            SnsBadgeTier.TIER_1 -> sns.vip.res.R.drawable.sns_ic_live_vip_green_16
            SnsBadgeTier.TIER_2 -> sns.vip.res.R.drawable.sns_ic_live_vip_purple_16
            else -> sns.vip.res.R.drawable.sns_ic_live_vip_black_16
        }
    }

    /**
     * Builds a single gradient segment from the tier's start and end colours, with TIER_3 colours
     * covering any tier other than 1 or 2. It then passes percentComplete unchanged to the view
     * and reveals it.
     */
    internal fun setVipProgress(tier: SnsBadgeTier, percentComplete: Float) {
        val startColorResId: Int
        val endColorResId: Int
        when (tier) {
            SnsBadgeTier.TIER_1 -> {
                startColorResId = sns.vip.res.R.color.sns_vip_progress_start_tier_1
                endColorResId = sns.vip.res.R.color.sns_vip_progress_end_tier_1
            }
            SnsBadgeTier.TIER_2 -> {
                startColorResId = sns.vip.res.R.color.sns_vip_progress_start_tier_2
                endColorResId = sns.vip.res.R.color.sns_vip_progress_end_tier_2
            }
            else -> {
                startColorResId = sns.vip.res.R.color.sns_vip_progress_start_tier_3
                endColorResId = sns.vip.res.R.color.sns_vip_progress_end_tier_3
            }
        }

        progressView.segments = listOf(
                SnsSegmentedProgressView.Segment(
                        ContextCompat.getColor(requireContext(), startColorResId),
                        ContextCompat.getColor(requireContext(), endColorResId)))
        progressView.progress = percentComplete
        progressView.isVisible = true
    }

    /**
     * Returns the style resource that the current theme assigns to the tier attribute, or 0 for
     * any tier other than 1 to 3; callers pass this value as themeId to the colour helpers.
     */
    internal fun theme(tier: SnsBadgeTier): Int {
        return when (tier) {
            SnsBadgeTier.TIER_1 -> requireContext().resolveAttribute(sns.vip.res.R.attr.snsVipNotificationTier1Style)
            SnsBadgeTier.TIER_2 -> requireContext().resolveAttribute(sns.vip.res.R.attr.snsVipNotificationTier2Style)
            SnsBadgeTier.TIER_3 -> requireContext().resolveAttribute(sns.vip.res.R.attr.snsVipNotificationTier3Style)
            else -> 0
        }
    }

    override val snsTheme: SnsTheme?
        get() = internalTheme

    /**
     * Fixed fullscreen overlay style; onCreateDialog reads it through the theme property.
     */
    override fun getTheme(): Int = sns.common.ui.R.style.SnsFullscreenDialogOverlay

    /**
     * Injection happens before super.onAttach, so the lateinit fields are set before any later
     * lifecycle callback touches them.
     */
    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }

    /**
     * The anonymous AppCompatDialog overrides onBackPressed so that back goes through closeDialog
     * and the view model is notified, instead of cancelling directly.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : AppCompatDialog(requireContext(), theme) {
            override fun onBackPressed() {
                closeDialog()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the inflated layout draw its own backdrop.
        dialog?.window?.setBackgroundDrawableResource(com.meetme.util.android.R.color.transparent)
        return inflater.inflate(R.layout.sns_vip_upsell_dialog_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, to stretch it to fill the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs again whenever the view is recreated on the same instance, so this
        // flag keeps onShown from being reported more than once.
        if (!isShownTracked) {
            isShownTracked = true
            viewModel.onShown()
        }

        // A tap anywhere on the root view closes the dialog the same way the close button does.
        view.findViewById<View>(R.id.sns_vip_upsell_root_view).setOnClickListener { closeDialog() }

        view.findViewById<View>(R.id.sns_vip_upsell_close_btn).setOnClickListener { closeDialog() }

        // The button label is formatted with the currency name, which the economy manager returns
        // as a string resource id.
        view.findViewById<TextView>(R.id.sns_vip_upsell_buy_currency_btn).also { buyCurrencyButton ->
            buyCurrencyButton.text = getString(sns.vip.res.R.string.sns_vip_upsell_buy_button,
                    getString(economyManager.getCurrencyName()))
            buyCurrencyButton.setOnClickListener { viewModel.onBuyCurrencyClicked() }
        }

        val infoButton = view.findViewById<View>(R.id.sns_vip_upsell_info_btn).apply {
            setOnClickListener { viewModel.onInfoUrlClicked() }
        }

        val progressBar = view.findViewById<View>(R.id.sns_vip_upsell_progress_bar)

        val headerBgImage = view.findViewById<ImageView>(R.id.sns_vip_upsell_header_bg_image)

        val headerRankImage = view.findViewById<ImageView>(R.id.sns_vip_upsell_header_rank_image)
        val headerRankText = view.findViewById<TextView>(R.id.sns_vip_upsell_header_rank_text)
        val nonVipHeaderText = view.findViewById<TextView>(R.id.sns_vip_upsell_non_vip_header_text)
        val messageText = view.findViewById<TextView>(R.id.sns_vip_upsell_message_text)

        // A Flexbox row layout wraps the unlockable items across lines and stretches them to equal
        // height within each line.
        val unlockablesRv = view.findViewById<RecyclerView>(R.id.sns_vip_upsell_unlockables_rv).apply {
            layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW).apply {
                alignItems = AlignItems.STRETCH
            }
        }
        val benefitsText = view.findViewById<TextView>(R.id.sns_vip_upsell_benefits_text)
        val benefitsTextDashView = view.findViewById<View>(R.id.sns_vip_upsell_benefits_text_dash_view)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on recreation.
        viewModel.isLoading().observe(viewLifecycleOwner, LoadingObserver(progressBar))
        viewModel.screenData.observe(viewLifecycleOwner, VipUpsellScreenDataObserver(headerRankText,
                headerRankImage, nonVipHeaderText, infoButton, headerBgImage, this, messageText,
                unlockablesRv, benefitsText, benefitsTextDashView))
        // Dismisses first and opens recharge only when the host is an AppCompatActivity,
        // forwarding the emitted value; otherwise the dialog simply closes.
        viewModel.navigateToBuyCurrency.observe(viewLifecycleOwner) {
            dismiss()
            if (requireActivity() is AppCompatActivity) {
                economyManager.openRechargeView(requireActivity() as AppCompatActivity, it)
            }
        }
        viewModel.navigateToInfo.observe(viewLifecycleOwner) {
            // Parses the emitted string as a URI and opens it against the current activity, which
            // may be null if the fragment is detached.
            UrlOpener.open(activity, Uri.parse(it))
        }
    }

    companion object {
        private const val TAG = "VipUpsellDialogFragment"

        @JvmStatic
        fun showSingle(fm: FragmentManager) {
            // If a fragment with TAG is already present in the manager, no second dialog is
            // created.
            if (fm.findFragmentByTag(TAG) == null) {
                VipUpsellDialogFragment().show(fm, TAG)
            }
        }
    }
}
