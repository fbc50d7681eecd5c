/*
 * Shows a one-off dialog congratulating a user on a VIP badge tier, styled per tier. showIfNeeded
 * checks a per-user stored tier, and newInstance puts the tier in the arguments. onCreateView
 * reads the tier back, resolves its style and inflates the layout with it, saving the style id in
 * dialogTheme. onViewCreated tints the header from that style and wires the buttons. Tapping the
 * info link reads the view model's link once and opens it.
 */
package io.wondrous.sns.vipbadges

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meetme.util.android.ActivityUtils
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.preference.IntegerPreference
import io.wondrous.sns.util.SnsTheme
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment
import javax.inject.Inject

class VipNotificationDialogFragment : SnsDialogFragment() {

    companion object {
        @JvmField
        val INVENTORY_VIP_KEYS = arrayOf("key:vip_tier_1", "key:vip_tier_2", "key:vip_tier_3")
        const val ARG_VIP_BADGE = "ARG_VIP_BADGE"
        const val VIP_NOTIFICATION_DIALOG_VIEWED = "vip_notification_dialog_viewed"

        /**
         * Returns the same array object as INVENTORY_VIP_KEYS, not a copy.
         */
        @JvmStatic
        fun getInventoryVipKeys(): Array<String> {
            return INVENTORY_VIP_KEYS
        }

        @JvmStatic
        fun newInstance(badge: SnsBadgeTier): VipNotificationDialogFragment {
            return VipNotificationDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_VIP_BADGE, badge)
                }
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, badge: SnsBadgeTier) {
            val fragment = newInstance(badge)
            fragment.show(fragmentManager, VipNotificationDialogFragment::class.java.simpleName)
        }

        // Shows the dialog only when the user has reached a higher tier than the last one stored for them
        @JvmStatic
        fun showIfNeeded(context: Context, fragmentManager: FragmentManager, badge: SnsBadgeTier, userId: String) {
            // The key includes userId, so each account keeps its own last-seen tier; with nothing
            // stored it reads TIER_NONE.tier.
            val vipNotificationDialogViewed = IntegerPreference(context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE), "$VIP_NOTIFICATION_DIALOG_VIEWED:$userId", SnsBadgeTier.TIER_NONE.tier)
            val dialogViewedValue = vipNotificationDialogViewed.get()
            // Example: stored 1, badge 3 shows the dialog and stores 3. A later badge 2 shows
            // nothing but stores 2, so rising to 3 again shows it again. An equal tier writes
            // nothing.
            if (badge.tier != dialogViewedValue) {
                if (badge.tier > dialogViewedValue && badge != SnsBadgeTier.TIER_NONE) {
                    val fragment = newInstance(badge)
                    fragment.show(fragmentManager, VipNotificationDialogFragment::class.java.simpleName)
                }
                vipNotificationDialogViewed.set(badge.tier)
            }
        }
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var economyManager: SnsEconomyManager

    private lateinit var viewModel: VipNotificationViewModel
    private lateinit var tier: SnsBadgeTier
    /**
     * Written in onCreateView and read by setHeaderColor in onViewCreated, so that order must
     * hold; 0 until set.
     */
    private var dialogTheme = 0

    /**
     * Maps each of the three tiers to a style resource from the host theme's attributes; any other
     * tier yields 0.
     */
    private fun fetchBadgeTheme(tier: SnsBadgeTier): Int {
        return when (tier) {
            SnsBadgeTier.TIER_1 -> SnsTheme.resolveAttribute(requireContext(), R.attr.snsVipNotificationTier1Style).resourceId
            SnsBadgeTier.TIER_2 -> SnsTheme.resolveAttribute(requireContext(), R.attr.snsVipNotificationTier2Style).resourceId
            SnsBadgeTier.TIER_3 -> SnsTheme.resolveAttribute(requireContext(), R.attr.snsVipNotificationTier3Style).resourceId
            else -> 0
        }
    }

    private fun setHeaderColor() {
        val typedValue = TypedValue()
        val attrId = R.attr.snsBadgeNotificationBalloonBackground
        // Resolves against the tier style rather than the plain context, so the header colour
        // follows the tier; typedValue.data holds the resolved colour.
        ContextThemeWrapper(context, dialogTheme).theme.resolveAttribute(attrId, typedValue, true)
        val headerColor = typedValue.data
        val backgroundView = requireView().findViewById<ImageView>(R.id.vip_header_balloons_background)
        DrawableCompat.setTint(backgroundView.background, headerColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the next line, because factory is a lateinit field.
        SnsLiveLookup.get(requireContext()).inject(this)
        viewModel = ViewModelProviders.of(this, factory)[VipNotificationViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Called on the freshly created dialog, before it is shown, to drop the title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Throws if the fragment was built without newInstance's argument.
        tier = requireNotNull(requireArguments().getSerializable(ARG_VIP_BADGE)) as SnsBadgeTier
        dialogTheme = fetchBadgeTheme(tier)
        val contextThemeWrapper = ContextThemeWrapper(context, dialogTheme)
        // Cloning the inflater with the themed context makes every inflated view resolve
        // attributes from the tier style.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.sns_vip_notification_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeaderColor()
        // The economy manager's currency name string is inserted into the unlocked-currency text.
        requireView().findViewById<TextView>(R.id.vip_badge_unlock_item_currency).text =
            getResources().getString(R.string.sns_vip_notification_unlocked_currency, getResources().getString(economyManager.creditsStringRes))
        requireView().findViewById<Button>(R.id.vip_badge_continue_btn).setOnClickListener { dismiss() }
        requireView().findViewById<Button>(R.id.vip_badge_settings_btn).setOnClickListener {
            dismiss()
            // Dismisses first, then opens settings through the same fragment manager.
            VipSettingsDialogFragment.show(null, requireFragmentManager())
        }
        requireView().findViewById<TextView>(R.id.vip_badge_info_link).setOnClickListener {
            // take(1) makes each tap open one tab even if the config emits again later. The
            // subscription goes to addDisposable, and errors are dropped by the empty handler.
            addDisposable(
                viewModel.whatIsVip
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        ActivityUtils.openCustomTab(requireActivity(), Uri.parse(it))
                    }, { })
            )
        }
    }
}
