package com.obbevio.payment.select;

import app.payment.PaymentMethodListener;

/**
 * The host of the payment selection dialog; it hears the payment type the user picked.
 */
public interface OnPaymentMethodSelected extends PaymentMethodListener {
}
