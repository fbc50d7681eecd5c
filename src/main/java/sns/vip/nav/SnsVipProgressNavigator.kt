package sns.vip.nav

/**
 * Opens the VIP progress screen; the VIP component hands it out.
 */
interface SnsVipProgressNavigator
