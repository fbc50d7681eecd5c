package com.obbevio.payment.creditcard.stored;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.CreditCardProfile;
import com.obbevio.fragment.TaggedMvpFragment;
import com.obbevio.payment.creditcard.CreditCardType;
import com.obbevio.util.FragmentUtils;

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
  public RadioGroup savedCardsList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.credit_card_stored_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    savedCardsList = view.findViewById(R.id.savedCardsList);
    super.onViewCreated(view, savedInstanceState);
  }

  @NonNull
  @Override
  public CreditCardStoredMvp.PresenterMosby createPresenter() {
    return new CreditCardStoredPresenter(new CreditCardStoredModel());
  }

  /**
   * One row a card (its brand icon and last four digits); the first is chosen until the user picks
   * another. A long click asks the payment screen to delete the card.
   */
  @Override
  public void setSavedCreditCardProfiles(@NonNull List<? extends CreditCardProfile> profiles) {
    savedCreditCardProfiles = profiles;
    savedCardsList.removeAllViews();
    for (CreditCardProfile profile : profiles) {
      CreditCardType type = CreditCardType.fromCardBrand(profile.getCardBrand());
      RadioButton row = new RadioButton(requireContext());
      row.setId(View.generateViewId());
      row.setText(getString(R.string.credit_card_last_four_digits, profile.getLastFourDigits()));
      row.setCompoundDrawablesWithIntrinsicBounds(0, 0, type.getIconRes(), 0);
      row.setOnCheckedChangeListener((button, checked) -> {
        if (checked) {
          getPresenter().setCreditCardProfile(profile);
          getPresenter().setCardType(type);
        }
      });
      row.setOnLongClickListener(v -> {
        FragmentUtils.requireListener(this, SavedCreditCardAdapter.CreditCardStoredFragmentCallback.class)
            .onCreditCardProfileLongClicked(profile);
        return true;
      });
      savedCardsList.addView(row);
      if (savedCardsList.getChildCount() == 1) {
        row.setChecked(true);
      }
    }
  }

  @Override
  public void showCvvVerificationDialog() {
    // Shown as a child, so the dialog finds the payment screen above this fragment as its listener.
    new CreditCardCvvConfirmationDialog().show(getChildFragmentManager(), CreditCardCvvConfirmationDialog.class.getSimpleName());
  }
}
