package io.wondrous.sns.data.model.customizable

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import java.util.Date

/**
 * A customized gift the user [senderUserId] sent to [recipientUser], with what the sender wrote
 * in its [metadata].
 */
data class CustomizableGiftMessage(
    val senderUserId: String,
    val giftId: String,
    val recipientUser: String?,
    val giftType: String?,
    val participantId: String?,
    val metadata: CustomizableMetadata,
    val createdAt: Date
) : RealtimeMessage {
    override val application = ApplicationType.GIFT
    override val type = MessageType.CUSTOMIZABLE_GIFT
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
