package io.wondrous.sns.livepreview

/**
 * Which of the preview's own views a live preview shows; by default all of them.
 */
data class LivePreviewDecorationConfig(
    val showLoadingAvatarView: Boolean = true,
    val showAudioButton: Boolean = true,
    val showConnectionErrorView: Boolean = true,
    val showCloseButton: Boolean = true
)
