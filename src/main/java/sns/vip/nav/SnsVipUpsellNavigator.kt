package sns.vip.nav

/**
 * Opens the VIP upsell screen; the VIP component hands it out.
 */
interface SnsVipUpsellNavigator
