package io.wondrous.sns.toolsmenu

/**
 * One entry of the streamer's tools menu; the adapter gives each kind its own view.
 */
sealed class ToolsMenuItem
