package io.wondrous.sns.streamerprofile.notifications

/**
 * How the profile's notifications icon behaves: whether it is offered at all, which tooltips it
 * may show, and whether a tap opens the takeover screen instead of the system settings.
 */
data class FavoritesNotificationsIconData(
    val toggleIconEnabled: Boolean,
    val toggleIconTooltipEnabled: Boolean,
    val toggleIconDisabledStateTooltipEnabled: Boolean,
    val takeoverOffStateScreenEnabled: Boolean
)
