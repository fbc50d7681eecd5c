package sns.vip.nav

/**
 * Opens the VIP settings screen; the VIP component hands it out.
 */
interface SnsVipSettingsNavigator
