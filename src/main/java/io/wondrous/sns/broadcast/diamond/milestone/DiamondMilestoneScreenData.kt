package io.wondrous.sns.broadcast.diamond.milestone

import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * What the diamond milestone screens show: the recipient, the gifter and the milestone reached.
 */
internal data class DiamondMilestoneScreenData(
    val recipientId: String?,
    val recipientObjectId: String?,
    val gifterUserId: String,
    val gifterObjectId: String?,
    val gifterName: String?,
    val profilePhotoUrl: String?,
    val gifterTier: SnsBadgeTier?,
    val milestone: Long,
    val battlerType: DiamondMilestoneViewModel.BattlerType,
    val areRecipientSubsEnabled: Boolean,
    val isGifterSubscriber: Boolean?
)
