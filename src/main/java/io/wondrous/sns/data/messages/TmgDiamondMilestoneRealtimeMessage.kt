/*
 * Realtime wrapper of a diamond milestone, defaulting to the gift application, the
 * DIAMOND_MILESTONE type and IGNORE for clients that lack the feature.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

data class TmgDiamondMilestoneRealtimeMessage(
    val message: TmgDiamondMilestoneMessage,
    override val application: String = ApplicationType.GIFT,
    override val type: MessageType = MessageType.DIAMOND_MILESTONE,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
