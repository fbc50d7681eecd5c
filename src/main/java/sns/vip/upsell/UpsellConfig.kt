package sns.vip.upsell

/**
 * The settings the VIP upsell's view model factory is built with.
 */
class UpsellConfig
