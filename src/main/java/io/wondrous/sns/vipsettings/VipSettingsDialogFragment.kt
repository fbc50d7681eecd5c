/*
 * Shows a bottom sheet where a VIP turns entrance notifications and badge display on or off, with
 * a header for their tier. onCreate injects the factory and gets the view model. onViewCreated
 * then subscribes to the settings, the info link and save confirmations, and hands over the
 * broadcast id from the arguments. Each settings delivery sets both switches, wires them to save,
 * swaps the spinner for the content and styles the tier header. A confirmed save sets
 * configChanged, so a toast appears when the sheet is dismissed.
 */
package io.wondrous.sns.vipsettings

import android.content.DialogInterface
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meetme.util.android.ActivityUtils
import com.meetme.util.android.Bundles
import com.meetme.util.android.Toaster
import com.squareup.phrase.Phrase
import io.wondrous.sns.LiveUtils
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsVipBadgeSettings
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import java.util.Locale
import javax.inject.Inject

class VipSettingsDialogFragment : SnsBottomSheetDialogFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var viewModel: VipSettingsViewModel
    /**
     * Set by the save-confirmation callback and read only in onDismiss. It is never reset, so
     * several saves still give a single toast.
     */
    private var configChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: factory is lateinit, and reading it on the next line before
        // injection would throw.
        SnsLiveLookup.get(requireContext()).inject(this)
        viewModel = ViewModelProviders.of(this, factory).get(VipSettingsViewModel::class.java)
    }

    override fun getTheme(): Int {
        return R.style.Theme_Sns_BottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_vip_settings_menu, container, false)
    }

    /**
     * The toast is shown before super.onDismiss runs, while requireContext() still has the
     * fragment attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (configChanged) {
            Toaster.show(requireContext(), R.string.sns_vip_settings_toast)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.vipSettings.observe(viewLifecycleOwner, Observer { settings -> onVipSettings(settings) })
        // The link is rebound whenever a new URL arrives. While the uri is null, a click opens
        // nothing.
        viewModel.infoUrl.observe(viewLifecycleOwner, Observer { uri: Uri? -> requireView().findViewById<TextView>(R.id.sns_vip_settings_info).setOnClickListener { ActivityUtils.openCustomTab(requireContext(), uri ?: return@setOnClickListener) } })
        observe(viewModel.vipSettingsChanged) { configChanged = true }
        // The view model reads broadcastId only when a save actually runs. It must therefore be
        // set before the user first toggles a switch, not before the observers above.
        viewModel.broadcastId = arguments?.getString(ARG_BROADCAST_ID)
    }

    private fun onVipSettings(settings: SnsVipBadgeSettings) {
        // On the first delivery the checked states are set before the listeners below are
        // attached, so filling in the loaded values does not trigger a save.
        requireView().findViewById<Switch>(R.id.sns_vip_settings_entrance_switch).isChecked = settings.entranceNotificationEnabled
        requireView().findViewById<Switch>(R.id.sns_vip_settings_badge_switch).isChecked = settings.badgeEnabled
        // Each listener reads the other switch's current state, so the view model always gets both
        // values together. For example, turning the badge off while entrance is on sends (true,
        // false).
        requireView().findViewById<Switch>(R.id.sns_vip_settings_badge_switch).setOnCheckedChangeListener { _, badgeEnabled -> viewModel.updateVipSettings(requireView().findViewById<Switch>(R.id.sns_vip_settings_entrance_switch).isChecked, badgeEnabled) }
        requireView().findViewById<Switch>(R.id.sns_vip_settings_entrance_switch).setOnCheckedChangeListener { _, entranceEnabled -> viewModel.updateVipSettings(entranceEnabled, requireView().findViewById<Switch>(R.id.sns_vip_settings_badge_switch).isChecked) }
        // The content stays hidden behind the spinner until the first settings arrive.
        requireView().findViewById<ProgressBar>(R.id.sns_vip_settings_progress_bar).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.sns_vip_settings_content_container).visibility = View.VISIBLE
        onVipTier(settings.badgeTier)
    }

    private fun onVipTier(badgeTier: SnsBadgeTier) {
        when (badgeTier) {
            // A NONE tier is rejected with an exception rather than rendered.
            SnsBadgeTier.TIER_NONE -> throw IllegalStateException("Should not have received a NONE SnsBadgeTier. This menu is to be only accessed by VIPs")
            else -> {
                // The tier name is upper-cased in the device locale and bolded over its whole
                // length, and the VIP word is bolded the same way. Phrase puts both into the
                // {rank} and {vip} slots of the template and keeps their spans.
                val rank = SpannableString(getString(LiveUtils.getBadgeTierNameRes(badgeTier)).toUpperCase(Locale.getDefault()))
                rank.setSpan(StyleSpan(Typeface.BOLD), 0, rank.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val vip = SpannableString(getString(R.string.sns_vip_settings_vip))
                vip.setSpan(StyleSpan(Typeface.BOLD), 0, vip.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val formattedText = Phrase.from(requireContext(), R.string.sns_vip_settings_vip_rank)
                        .put("rank", rank)
                        .put("vip", vip)
                        .format()
                val badgeRank = requireView().findViewById<TextView>(R.id.sns_vip_settings_badge_rank)
                badgeRank.text = formattedText
                // The drawable is picked by enum ordinal: 1 is green, 2 purple and 3 black. Any
                // other ordinal passes 0, which removes the background.
                badgeRank.setBackgroundResource(when (badgeTier.ordinal) {
                    1 -> R.drawable.sns_vip_green_header
                    2 -> R.drawable.sns_vip_purple_header
                    3 -> R.drawable.sns_vip_black_header
                    else -> 0
                })
                // The leading badge icon follows the same ordinal mapping as the background. A
                // value of 0 leaves that side without a drawable.
                badgeRank.setCompoundDrawablesWithIntrinsicBounds(when (badgeTier.ordinal) {
                    1 -> R.drawable.sns_vip_green_header_badge
                    2 -> R.drawable.sns_vip_purple_header_badge
                    3 -> R.drawable.sns_vip_black_header_badge
                    else -> 0
                }, 0, 0, 0)
            }
        }
    }

    companion object {
        const val ARG_BROADCAST_ID = "VipSettingsDialogFragment.ARG_BROADCAST_ID"

        @JvmStatic
        fun newInstance(broadcastId: String?) = VipSettingsDialogFragment()
                .apply {
                    // The id, which may be null, is stored under ARG_BROADCAST_ID and read back in
                    // onViewCreated.
                    arguments = Bundles.createSingleStringBundle(ARG_BROADCAST_ID, broadcastId)
                }

        @JvmStatic
        fun show(broadcastId: String?, fm: FragmentManager) {
            // The simple class name serves as the tag. A second call while the sheet is already
            // added does nothing, so repeated taps don't stack sheets.
            if (fm.findFragmentByTag(VipSettingsDialogFragment::class.java.simpleName) == null) {
                newInstance(broadcastId).show(fm, VipSettingsDialogFragment::class.java.simpleName)
            }
        }
    }
}
