package sns.premium.data.model

/**
 * The premium subscription the host app sells; the builder may give none, then a default is used.
 */
interface SnsPremiumSubscriptionDefinition
