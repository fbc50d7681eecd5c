/*
 * Callback that receives the payment type the user picked in the dialog.
 */
package app.payment;

import com.obbevio.payment.PaymentType;

public interface PaymentMethodListener {

    void onPaymentMethodSelected(PaymentType type);
}
