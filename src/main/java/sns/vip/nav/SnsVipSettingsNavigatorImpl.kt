/*
 * Implements the VIP settings navigator interface and declares no members of its own.
 */
package sns.vip.nav

class SnsVipSettingsNavigatorImpl : SnsVipSettingsNavigator
