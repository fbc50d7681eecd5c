package io.wondrous.sns.data.config

/**
 * The extended end screen a viewer sees; aboutMaxLines caps the streamer's about text.
 */
data class ViewerExtendedEndScreenConfig(
    val isEnabled: Boolean,
    val aboutMaxLines: Int
)
