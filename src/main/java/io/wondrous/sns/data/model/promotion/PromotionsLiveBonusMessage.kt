package io.wondrous.sns.data.model.promotion

import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The live bonus promotion reached [status], giving [diamondAmount] diamonds; [balances] are the
 * user's balances after it.
 */
data class PromotionsLiveBonusMessage(
    val status: PromotionStatus,
    val diamondAmount: Long,
    val balances: List<CurrencyBalance>?
) : RealtimeMessage {
    override val application = ApplicationType.PROMOTIONS
    override val type = MessageType.PROMOTIONS_LIVE_BONUS
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
