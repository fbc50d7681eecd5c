package io.wondrous.sns.data.economy

/**
 * A request to authorize a store order for a product before it is paid for.
 */
interface AuthorizeOrderRequest {
    val orderId: String
    val productId: String
    val sessionId: String?
    val inAppPurchase: Boolean
}
