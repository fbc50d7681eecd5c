package io.wondrous.sns.data.model.newGifterBonus

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The bonus [awards] the user got for a first gift to the streamer from [senderUserId].
 */
data class NewGifterBonusMessage(
    @TmgUserId val senderUserId: String,
    val awards: List<CurrencyAmount>
) : RealtimeMessage {
    override val application = ApplicationType.GIFT
    override val type = MessageType.NEW_GIFTER_BONUS
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
