/*
 * The card entry part of the payment screen, in Mosby MVP. Text watchers push every edit of
 * number, month, year and CVV to FormPresenter, which stores the text and redetects the card type
 * from the number to update the icon. isValid checks number, then date, then CVV, and reports only
 * the first failure to the view. creditCard then builds the card from the stored values and the
 * remember checkbox.
 */
package com.obbevio.payment.creditcard.form;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.obbevio.R;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.TaggedMvpFragment;
import com.obbevio.model.CreditCard;
import com.obbevio.payment.creditcard.CreditCardType;
import com.obbevio.payment.creditcard.CreditCards;
import com.obbevio.payment.creditcard.cvv.CreditCardCvvHelpDialog;
import com.obbevio.text.TaggedTextWatcher;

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
    // Injection runs before super.onCreate, so injected fields are already set while the base
    // class creates.
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  /**
   * These views are null until onViewCreated looks them up.
   */
  public EditText numberInput;
  public EditText monthInput;
  public EditText yearInput;
  public EditText cvvInput;
  public ImageView cardTypeIcon;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.credit_card_form_fragment, container, false);
  }

  /**
   * What the user types goes to the presenter as it changes; the submit button is the payment
   * screen's (it looks it up in this view).
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    numberInput = view.findViewById(R.id.cardNumberInput);
    monthInput = view.findViewById(R.id.cardMonthInput);
    yearInput = view.findViewById(R.id.cardYearInput);
    cvvInput = view.findViewById(R.id.cardCvvInput);
    cardTypeIcon = view.findViewById(R.id.cardTypeIcon);
    // Each edit goes to the presenter, which strips the delimiter, detects the type and updates
    // the icon.
    numberInput.addTextChangedListener(new TaggedTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        getPresenter().setNumber(s);
      }
    });
    // One watcher is shared by both date fields and always sends both current texts, so the
    // presenter holds the month and year as a pair.
    TaggedTextWatcher dateWatcher = new TaggedTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        getPresenter().setDate(monthInput.getText(), yearInput.getText());
      }
    };
    monthInput.addTextChangedListener(dateWatcher);
    yearInput.addTextChangedListener(dateWatcher);
    cvvInput.addTextChangedListener(new TaggedTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        getPresenter().setCvv(s);
      }
    });
    ((CheckBox) view.findViewById(R.id.cardRemember)).setOnCheckedChangeListener(
        (button, checked) -> getPresenter().setRemember(checked));
    view.findViewById(R.id.cardCvvInfo).setOnClickListener(v -> getPresenter().cvvInfoClicked());
    super.onViewCreated(view, savedInstanceState);
  }

  @NonNull
  @Override
  public CreditCardFormMvp.PresenterMosby createPresenter() {
    return new FormPresenter();
  }

  @Override
  public void setCvv(@NonNull CharSequence cvv) {
    cvvInput.setText(cvv);
  }

  @Override
  public void setDate(@NonNull CharSequence monthOfYear, @NonNull CharSequence year) {
    monthInput.setText(monthOfYear);
    yearInput.setText(year);
  }

  @Override
  public void setNumber(@NonNull CharSequence cardNumber, @NonNull CreditCardType type) {
    // Only the text is set here; the type icon comes through showIcon.
    numberInput.setText(cardNumber);
  }

  @Override
  public void showCvvInfo() {
    // Shown as a child dialog, tagged with its simple class name.
    new CreditCardCvvHelpDialog().show(getChildFragmentManager(), CreditCardCvvHelpDialog.class.getSimpleName());
  }

  @Override
  public void showIcon(@NonNull CreditCardType type) {
    cardTypeIcon.setImageResource(type.getIconRes());
  }

  @Override
  public void showCvvError(@StringRes int resId) {
    cvvInput.setError(getString(resId));
  }

  @Override
  public void showDateError(@StringRes int resId) {
    // Any date error, whether for month or year, is shown on the month input.
    monthInput.setError(getString(resId));
  }

  @Override
  public void showNumberError(@StringRes int resId) {
    numberInput.setError(getString(resId));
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
    /**
     * Starts as UNKNOWN and is redetected by setNumber on every change to the number.
     */
    public CreditCardType type = CreditCardType.UNKNOWN;

    @NonNull
    @Override
    public CreditCard creditCard() {
      // Built from the stored text as it is, with no checking; isValid does the checking.
      return new CreditCard(number, month, year, cvv, remember);
    }

    @Override
    public void cvvInfoClicked() {
      getView().showCvvInfo();
    }

    @Override
    public boolean isValid() {
      // The checks run in a fixed order: number, then expiry, then CVV length, each against the
      // detected type. The first failure shows its error and returns false, so one call shows at
      // most one error.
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
      // The number is stored with every CreditCardType.NUMBER_DELIMITER removed, and the type is
      // detected from that cleaned text. Detached, getView returns Mosby's no-op view, so the icon
      // call is dropped.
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
