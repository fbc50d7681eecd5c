package io.wondrous.sns.data.exception

/**
 * Error: guideline violation.
 */
class GuidelineViolationException @JvmOverloads constructor(message: String? = null) : SnsException(message)
