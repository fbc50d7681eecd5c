/*
 * Realtime message carrying a milestone number plus gifter and destination user ids; application,
 * type and incompatible-feature action are constant getters, the same for every instance.
 */
package io.wondrous.sns.data.model.diamondMilestone

import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.model.UnsupportedFeatureAction

data class DiamondMilestoneMessage(
        val milestone: Long,
        @TmgUserId val gifterUserId: String,
        @TmgUserId val destinationUserId: String
) : RealtimeMessage {
    override val application: String
        get() = "gift"
    override val type: MessageType
        get() = MessageType.DIAMOND_MILESTONE
    /**
     * Returns IGNORE for every instance, whatever the constructor fields hold.
     */
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
}
