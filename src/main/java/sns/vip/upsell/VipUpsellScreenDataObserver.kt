package sns.vip.upsell

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * Fills the upsell screen from its data: the header for a VIP or a non-VIP user, the message and
 * progress towards the next tier, the info button and the benefits line in the next tier's colours.
 */
internal class VipUpsellScreenDataObserver(
    private val headerRankText: TextView,
    private val headerRankImage: ImageView,
    private val nonVipHeaderText: TextView,
    private val infoButton: View,
    private val headerBgImage: ImageView,
    private val fragment: VipUpsellDialogFragment,
    private val messageText: TextView,
    private val unlockablesRv: RecyclerView,
    private val benefitsText: TextView,
    private val benefitsTextDashView: View
) : Observer<VipUpsellViewModel.ScreenData> {

    override fun onChanged(value: VipUpsellViewModel.ScreenData) {
        val isVip = value.tier != SnsBadgeTier.TIER_NONE
        headerRankText.isVisible = isVip
        headerRankImage.isVisible = isVip
        headerBgImage.isVisible = isVip
        nonVipHeaderText.isVisible = !isVip
        if (isVip) {
            headerRankText.text = fragment.createVipHeaderText(value.tier)
            headerRankImage.setImageResource(fragment.getSmallBadgeIcon(value.tier))
        } else {
            nonVipHeaderText.text = fragment.createNonVipHeaderText()
        }

        val next = value.nextTier
        messageText.isVisible = next != null
        benefitsText.isVisible = next != null
        benefitsTextDashView.isVisible = next != null
        // The screen data names no unlockables, so their list stays hidden.
        unlockablesRv.isVisible = false
        if (next != null) {
            val themeId = fragment.theme(next)
            messageText.text = fragment.createMessageText(next, themeId)
            fragment.setVipProgress(next, value.percentComplete)
            fragment.progressText.text = "${value.amount} / ${value.nextThreshold}"
            benefitsText.setTextColor(fragment.getBenefitsImage(themeId))
            benefitsTextDashView.setBackgroundColor(fragment.getBenefitsDashColor(themeId))
        }
        infoButton.isVisible = true
    }
}
