/*
 * Wraps a TmgNewGifterBonusMessage as a realtime message; by default it belongs to the gift
 * application, has type NEW_GIFTER_BONUS, and clients that don't support it ignore it.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

data class TmgNewGifterBonusRealtimeMessage(
    val message: TmgNewGifterBonusMessage,
    override val application: String = ApplicationType.GIFT,
    override val type: MessageType = MessageType.NEW_GIFTER_BONUS,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
