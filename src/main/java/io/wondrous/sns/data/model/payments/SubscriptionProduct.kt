package io.wondrous.sns.data.model.payments

/**
 * A product of a subscription catalog; each store's subscription product is one.
 */
interface SubscriptionProduct
