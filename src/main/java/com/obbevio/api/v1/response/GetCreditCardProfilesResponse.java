package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.CreditCardProfile;

import java.util.List;

/**
 * The user's stored cards; null when the server sends none.
 */
public class GetCreditCardProfilesResponse {

    @SerializedName("cards")
    public List<CreditCardProfile> cards;

    public List<CreditCardProfile> getCards() {
        return cards;
    }
}
