/*
 * Implements the VIP progress navigator interface and declares no members of its own.
 */
package sns.vip.nav

class SnsVipProgressNavigatorImpl : SnsVipProgressNavigator
