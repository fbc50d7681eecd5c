package io.wondrous.sns.data.exception.goals

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: goals moderation.
 */
class GoalsModerationException @JvmOverloads constructor(message: String? = null) : SnsException(message)
