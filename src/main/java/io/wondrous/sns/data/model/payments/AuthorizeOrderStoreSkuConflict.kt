package io.wondrous.sns.data.model.payments

/**
 * The store refused an order because its store SKUs ([parsedSkus]) are used by a purchase the user
 * already holds.
 */
data class AuthorizeOrderStoreSkuConflict(val parsedSkus: List<String>)
