package io.wondrous.sns.data.model.payments

/**
 * How a purchase is paid.
 */
enum class PaymentType {
    GOOGLE,
    GOOGLE_PLAY,
    IAP,
    CREDIT_CARD,
    PAYPAL
}
