package io.wondrous.sns.data.config

/**
 * End-of-broadcast screen settings for viewers.
 */
data class BroadcastEndConfig(
    val viewerExtendedEndScreen: ViewerExtendedEndScreenConfig,
    val suggestionsEnabled: Boolean,
    val showFavoriteButtonInSuggestions: Boolean
)
