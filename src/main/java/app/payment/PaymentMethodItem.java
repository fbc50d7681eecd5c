/*
 * Immutable row model pairing a PaymentType with the string and drawable resource IDs used to
 * display it.
 */
package app.payment;

import com.obbevio.payment.PaymentType;

public final class PaymentMethodItem {
    public final PaymentType type;
    public final int labelRes;
    public final int iconRes;

    public PaymentMethodItem(PaymentType type, int labelRes,
            int iconRes) {
        this.type = type;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }
}
