package io.wondrous.sns.data.model.battles

/**
 * A battle won in its last moments by the gift of [gifterUserId].
 */
data class BattlesSnipeInfo(
    val gifterUserId: String
)
