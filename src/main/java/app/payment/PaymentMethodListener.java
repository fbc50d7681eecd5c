package app.payment;

import billing.PaymentType;

public interface PaymentMethodListener {

    /**
     * Called with the type of the row the user picked.
     */
    void onPaymentMethodSelected(PaymentType type);
}
