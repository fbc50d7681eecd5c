package sns.vip.utils

import androidx.annotation.DrawableRes
import io.wondrous.sns.data.model.SnsBadgeTier
import sns.vip.res.R

/**
 * The VIP icon shown beside a top gifter, one per badge tier; no tier gets the gray pill.
 */
object SnsBadgeTierUtils {

    @JvmStatic
    @DrawableRes
    fun getTopGifterBadgeIcon(tier: SnsBadgeTier?): Int = when (tier) {
        SnsBadgeTier.TIER_1 -> R.drawable.sns_ic_live_vip_green_16
        SnsBadgeTier.TIER_2 -> R.drawable.sns_ic_live_vip_purple_16
        SnsBadgeTier.TIER_3 -> R.drawable.sns_ic_live_vip_black_16
        SnsBadgeTier.TIER_4 -> R.drawable.sns_ic_live_vip_boss_16
        SnsBadgeTier.TIER_NONE, null -> R.drawable.sns_ic_vip_pill_gray
    }
}
