/*
 * Realtime wrapper of a customized gift message, defaulting to the gift application, the
 * CUSTOMIZABLE_GIFT type and IGNORE for clients that lack the feature.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

data class TmgCustomizableGiftMessageResponse(
    val message: TmgCustomizableGiftMessage,
    override val application: String = ApplicationType.GIFT,
    override val type: MessageType = MessageType.CUSTOMIZABLE_GIFT,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
