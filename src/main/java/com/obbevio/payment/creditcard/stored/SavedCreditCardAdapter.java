package com.obbevio.payment.creditcard.stored;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.CreditCardProfile;

/**
 * The list of the user's saved credit cards; its host is told when a card is long-clicked.
 */
public class SavedCreditCardAdapter {

  public interface CreditCardStoredFragmentCallback {
    void onCreditCardProfileLongClicked(@NonNull CreditCardProfile creditCardProfile);
  }
}
