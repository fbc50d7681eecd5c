package sns.vip.nav

/**
 * Opens the VIP notification screen; the VIP component hands it out.
 */
interface SnsVipNotificationNavigator
