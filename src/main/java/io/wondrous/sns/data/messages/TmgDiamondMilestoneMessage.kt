package io.wondrous.sns.data.messages

/**
 * The gifter [gifterUserId] took [destinationUserId] past a diamond milestone.
 */
data class TmgDiamondMilestoneMessage(
    val milestone: Long,
    val gifterUserId: String,
    val destinationUserId: String
)
