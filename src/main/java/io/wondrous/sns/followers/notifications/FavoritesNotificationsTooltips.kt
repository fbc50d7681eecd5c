package io.wondrous.sns.followers.notifications

/**
 * Which favorites push notifications tooltips are due; none until the settings say otherwise.
 */
data class FavoritesNotificationsTooltips(
    val isIconActiveTooltipVisible: Boolean = false,
    val isIconDisabledTooltipVisible: Boolean = false,
    val isMenuTooltipVisible: Boolean = false
) {
    val showIconActiveTooltip: Boolean
        get() = isIconActiveTooltipVisible

    val showIconDisabledTooltip: Boolean
        get() = isIconDisabledTooltipVisible

    val showMenuTooltip: Boolean
        get() = isMenuTooltipVisible
}
