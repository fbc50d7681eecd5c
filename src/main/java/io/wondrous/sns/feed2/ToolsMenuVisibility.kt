package io.wondrous.sns.feed2

/**
 * Whether the feed shows the tools menu, and which one.
 */
sealed class ToolsMenuVisibility(val isVisible: Boolean)

/** No tools menu. */
object HideToolsMenu : ToolsMenuVisibility(false)

/** The streamer's tools. */
object StreamerTools : ToolsMenuVisibility(true)
