/*
 * Bundles on/off flags, millisecond durations and integer copy versions into one immutable value;
 * it does no validation, so negative durations or any other values are kept exactly as the caller
 * passes them.
 */
package io.wondrous.sns.data.config

/**
 * None of the 22 properties has a default; equals, hashCode and copy cover all of them.
 */
data class FavoritesPushNotificationsConfig(
    val isToggleIconEnabled: Boolean,
    val isIconTooltipEnabled: Boolean,
    val isIconDisabledStateTooltipEnabled: Boolean,
    val isMenuEnabled: Boolean,
    val isMenuTooltipEnabled: Boolean,
    val isFavoritesPageNagCardEnabled: Boolean,
    val isFavoritesTabNagCardEnabled: Boolean,
    val pageDisplayDaysInMillis: Long,
    val pageHiddenDaysInMillis: Long,
    val pageCloseButtonEnabled: Boolean,
    val tabDisplayDaysInMillis: Long,
    val tabHiddenDaysInMillis: Long,
    val tabCloseButtonEnabled: Boolean,
    val isTakeoverOffStateScreenEnabled: Boolean,
    val nagCardCopyVersion: Int,
    val takeoverScreenCopyVersion: Int,
    val broadcastNagToastEnabled: Boolean,
    val broadcastNagToastDisplayTimeInMillis: Long,
    val broadcastNagToastDelayTimeInMillis: Long,
    val profileToggleIconEnabled: Boolean,
    val profileToggleIconTooltipEnabled: Boolean,
    val profileToggleIconDisabledStateTooltipEnabled: Boolean
)
