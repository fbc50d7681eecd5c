/*
 * Authorization request carrying a store SKU; sessionId defaults to null, inAppPurchase to false.
 */
package io.wondrous.sns.data.economy

data class AuthorizeGoogleOrderRequest(
    override val orderId: String,
    override val productId: String,
    val storeSku: String,
    override val sessionId: String? = null,
    override val inAppPurchase: Boolean = false
) : AuthorizeOrderRequest
