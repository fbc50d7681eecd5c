/*
 * Implements the VIP notification navigator interface and declares no members of its own.
 */
package sns.vip.nav

class SnsVipNotificationNavigatorImpl : SnsVipNotificationNavigator
