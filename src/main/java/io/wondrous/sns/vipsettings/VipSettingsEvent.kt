package io.wondrous.sns.vipsettings

/** An event class holding the current value of the VIP settings. */
data class VipSettingsEvent(val entranceEnabled: Boolean, val badgeEnabled: Boolean)
