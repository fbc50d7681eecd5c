/*
 * Implements the VIP upsell navigator interface and declares no members of its own.
 */
package sns.vip.nav

class SnsVipUpsellNavigatorImpl : SnsVipUpsellNavigator
