package io.wondrous.sns.data.exception.challenges

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: challenges moderation.
 */
class ChallengesModerationException @JvmOverloads constructor(message: String? = null) : SnsException(message)
