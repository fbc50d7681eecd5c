package com.obbevio.payment.creditcard.form;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.obbevio.R;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.TaggedMvpFragment;
import com.obbevio.model.CreditCard;
import com.obbevio.payment.creditcard.CreditCardType;
import com.obbevio.payment.creditcard.CreditCards;
import com.obbevio.payment.creditcard.cvv.CreditCardCvvHelpDialog;

/**
 * The new card part of the credit card payment screen: the number, expiry date and CVV the user
 * gives, checked when the payment is submitted.
 */
public class CreditCardFormFragment
    extends TaggedMvpFragment<CreditCardFormMvp.View, CreditCardFormMvp.PresenterMosby>
    implements CreditCardFormMvp.View {

  public ExperimentsManager experimentsManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public CreditCardFormMvp.PresenterMosby createPresenter() {
    return new FormPresenter();
  }

  @Override
  public void setCvv(@NonNull CharSequence cvv) {
    getPresenter().setCvv(cvv);
  }

  @Override
  public void setDate(@NonNull CharSequence monthOfYear, @NonNull CharSequence year) {
    getPresenter().setDate(monthOfYear, year);
  }

  @Override
  public void setNumber(@NonNull CharSequence cardNumber, @NonNull CreditCardType type) {
    getPresenter().setNumber(cardNumber);
  }

  @Override
  public void showCvvInfo() {
    new CreditCardCvvHelpDialog().show(getChildFragmentManager(), CreditCardCvvHelpDialog.class.getSimpleName());
  }

  // The tree holds no layout for this form, so its icon and errors have no view to be shown in.
  @Override
  public void showIcon(@NonNull CreditCardType type) {
  }

  @Override
  public void showCvvError(@StringRes int resId) {
  }

  @Override
  public void showDateError(@StringRes int resId) {
  }

  @Override
  public void showNumberError(@StringRes int resId) {
  }

  /**
   * Holds what the user gave; isValid reports the first field in error to the view.
   */
  public static class FormPresenter extends MvpNullObjectBasePresenter<CreditCardFormMvp.View>
      implements CreditCardFormMvp.PresenterMosby {
    public String number = "";
    public String month = "";
    public String year = "";
    public String cvv = "";
    public boolean remember;
    public CreditCardType type = CreditCardType.UNKNOWN;

    @NonNull
    @Override
    public CreditCard creditCard() {
      return new CreditCard(number, month, year, cvv, remember);
    }

    @Override
    public void cvvInfoClicked() {
      getView().showCvvInfo();
    }

    @Override
    public boolean isValid() {
      if (!type.isValidNumber(number)) {
        getView().showNumberError(R.string.vip_error_card_number_invalid);
        return false;
      }
      if (!type.isValidExpiration(month, year)) {
        getView().showDateError(R.string.vip_error_card_date_invalid);
        return false;
      }
      if (!type.hasValidLength(cvv)) {
        getView().showCvvError(R.string.vip_error_card_cvv_invalid);
        return false;
      }
      return true;
    }

    @Override
    public void setCvv(@NonNull CharSequence cvv) {
      this.cvv = cvv.toString();
    }

    @Override
    public void setDate(@NonNull CharSequence month, @NonNull CharSequence year) {
      this.month = month.toString();
      this.year = year.toString();
    }

    @Override
    public void setNumber(@NonNull CharSequence number) {
      this.number = number.toString().replace(CreditCardType.NUMBER_DELIMITER, "");
      type = CreditCards.detectType(this.number);
      getView().showIcon(type);
    }

    @Override
    public void setRemember(boolean remember) {
      this.remember = remember;
    }
  }
}
