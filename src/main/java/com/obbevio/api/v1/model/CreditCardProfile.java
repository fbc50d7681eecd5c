package com.obbevio.api.v1.model;

import java.io.Serializable;

/**
 * A card the user saved with the payment server. The CVV is never stored there: the user enters
 * it again before each purchase.
 */
public class CreditCardProfile implements Serializable {
    public String profileId;
    public String cardBrand;
    public String lastFourDigits;
    public String ccv;

    public String getProfileId() {
        return profileId;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getCcv() {
        return ccv;
    }

    public void setCcv(String ccv) {
        this.ccv = ccv;
    }
}
