package io.wondrous.sns.data.model.payments

/**
 * What became of an order authorization.
 */
enum class AuthorizeOrderStatus {
    /** The user already owns the subscription the order was for. */
    SUBSCRIPTION_ALREADY_OWNED
}
