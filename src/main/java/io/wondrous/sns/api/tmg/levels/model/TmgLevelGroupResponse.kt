package io.wondrous.sns.api.tmg.levels.model

/**
 * A group of levels: its name, badge colors and decoration, and whether it is hidden or shown in
 * chat.
 */
data class TmgLevelGroupResponse(
    val id: String,
    val localizedName: String,
    val hexColor: String,
    val secondaryHexColor: String?,
    val decoration: String?,
    val isHidden: Boolean,
    val displayInChat: Boolean
)
