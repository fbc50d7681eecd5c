package com.obbevio.payment.creditcard.stored;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.CreditCardProfile;
import com.obbevio.fragment.TaggedMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved cards part of the credit card payment screen: the user picks one of the cards saved
 * before, and the CVV dialog confirms it to the payment screen that holds this fragment.
 */
public class CreditCardStoredFragment
    extends TaggedMvpFragment<CreditCardStoredMvp.View, CreditCardStoredMvp.PresenterMosby>
    implements CreditCardStoredMvp.View {

  public List<? extends CreditCardProfile> savedCreditCardProfiles = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public CreditCardStoredMvp.PresenterMosby createPresenter() {
    return new CreditCardStoredPresenter(new CreditCardStoredModel());
  }

  @Override
  public void setSavedCreditCardProfiles(@NonNull List<? extends CreditCardProfile> profiles) {
    savedCreditCardProfiles = profiles;
  }

  @Override
  public void showCvvVerificationDialog() {
    // Shown as a child, so the dialog finds the payment screen above this fragment as its listener.
    new CreditCardCvvConfirmationDialog().show(getChildFragmentManager(), CreditCardCvvConfirmationDialog.class.getSimpleName());
  }
}
