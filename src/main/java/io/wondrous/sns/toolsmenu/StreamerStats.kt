package io.wondrous.sns.toolsmenu

/**
 * The streamer's fan count and diamond balance, shown side by side in the tools menu.
 */
data class StreamerStats(
    val fansCount: Int,
    val diamondsCount: Long
) : ToolsMenuItem()
