package com.obbevio.api.v1.model;

/**
 * The outcome of a card purchase, as the error code of a failed pci purchase tells it. The order of
 * the constants matters: CreditCardPaymentPresenter picks its message by ordinal.
 */
public enum PciPurchaseStatus {
    UNKNOWN(0),
    DECLINED(1),
    CONTACT_BANK(2),
    INSUFFICIENT_FUNDS(3),
    CVV_INVALID(4),
    EXPIRATION_DATE_INVALID(5),
    CARD_NUMBER_INVALID(6);

    public final int code;

    PciPurchaseStatus(int code) {
        this.code = code;
    }

    /**
     * The status with this code, UNKNOWN when none has it.
     */
    public static PciPurchaseStatus fromCode(int code) {
        for (PciPurchaseStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
