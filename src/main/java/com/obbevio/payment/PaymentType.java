/*
 * The payment methods the app tells apart, as three enum constants.
 */
package com.obbevio.payment;

public enum PaymentType {
    CREDIT_CARD,
    PAYPAL,
    GOOGLE_PLAY
}
