/*
 * Feedback module settings; liveFeedbackModuleDestination has no default and must always be
 * passed.
 */
package io.wondrous.sns.data.config

data class VideoFeedbackConfig(
    val isLiveFeedbackModuleEnabled: Boolean = false,
    val liveFeedbackModuleDestination: String,
    val isLiveFeedbackModuleOnlyForEnglish: Boolean = false
)
