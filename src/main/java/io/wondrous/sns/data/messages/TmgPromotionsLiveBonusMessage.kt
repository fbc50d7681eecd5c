package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The live bonus promotion's [status] text, the [reward] it gave and the user's balances after it.
 */
data class TmgPromotionsLiveBonusMessage(
    val status: String,
    val reward: Reward,
    val balances: List<TmgCurrencyBalance>?,
    override val application: String = ApplicationType.PROMOTIONS,
    override val type: MessageType = MessageType.PROMOTIONS_LIVE_BONUS,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage {

    data class Reward(
        val amount: Long
    )
}
