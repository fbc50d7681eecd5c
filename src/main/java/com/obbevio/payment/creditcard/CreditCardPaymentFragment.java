/*
 * Payment screen that shows the product being bought and switches between a new-card form and a
 * list of saved cards, both hosted as child fragments. createPresenter pulls the MVP views and
 * presenters out of those two child fragments. It passes them, with the injected model and
 * listener, to a CreditCardPaymentPresenter. The form methods of the View interface are forwarded
 * to the child form view. User actions are routed to the presenter: submit, stored-card submit,
 * CVV confirmed, delete and the terms links. The loading overlay belongs to the activity's window,
 * and its visibility is kept across recreation through the saved state.
 */
package com.obbevio.payment.creditcard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.DialogUtils;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.obbevio.R;
import com.obbevio.api.v1.model.CreditCardProfile;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.model.Product;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.TaggedMvpFragment;
import com.obbevio.payment.creditcard.form.CreditCardFormMvp;
import com.obbevio.payment.creditcard.form.ProductPaymentView;
import com.obbevio.payment.creditcard.stored.CreditCardCvvConfirmationDialog;
import com.obbevio.payment.creditcard.stored.CreditCardStoredMvp;
import com.obbevio.payment.creditcard.stored.SavedCreditCardAdapter;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentBuilder;
import com.obbevio.util.FragmentState;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.TaggedDialogBuilder;
import com.obbevio.vip.help.VipTermsFragment;
import com.obbevio.vip.join.flow.VipJoinFlowListener;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;

public class CreditCardPaymentFragment extends TaggedMvpFragment
    implements CreditCardPaymentMvp.View,
    SavedCreditCardAdapter.CreditCardStoredFragmentCallback,
    CreditCardCvvConfirmationDialog.CreditCardCvvVerifiedListener,
    VipTermsFragment.TermsCallback {

  /**
   * Bundle key under which loadingOverlayVisible is saved and restored.
   */
  private static final String STATE_LOADING_OVERLAY = "state_loading_overlay";

  @Inject public VipJoinFlowListener vipJoinFlowListener;
  @Inject public CreditCardPaymentMvp.Model paymentModel;
  @Inject public ExperimentsManager experimentsManager;

  /**
   * Set at the start of onViewCreated and copied into the presenter in createPresenter. The
   * presenter sees the experiment's state only if createPresenter runs after that assignment.
   */
  public boolean savedCardsEnabled = false;
  public View loadingOverlay, newCardContainer, storedCardContainer;
  public ProductPaymentView productView;
  /**
   * Holds the last requested overlay visibility so it can be saved. showOverlayLoading keeps it in
   * step with the view.
   */
  public boolean loadingOverlayVisible;
  public CreditCardFormMvp.View cardFormView;
  public CreditCardStoredMvp.View storedCardView;

  public TextView paymentHeader;

  public static Bundle createArguments(Bundle args) {
    return FragmentState.buildFragmentArgs(CreditCardPaymentFragment.class, args);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the injected fields are already set when the base
    // class's onCreate runs.
    fragmentUserLocalComponent().creditCardPaymentComponent().inject(this);
    super.onCreate(savedInstanceState);
    // Without this the fragment does not receive menu selections, including the home button
    // handled in onOptionsItemSelected.
    setHasOptionsMenu(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.credit_card_payment_fragment, container, false);
  }

  @NonNull
  @Override public MvpPresenter createPresenter() {
    // The child fragment in the new-card container must be a Mosby delegate callback, or the casts
    // fail. Its MVP view becomes cardFormView, which the form methods below delegate to, and its
    // presenter goes into the payment presenter.
    FragmentBuilder fragmentBuilder = new FragmentBuilder();
    fragmentBuilder.fromFragment(this);
    BaseMvpDelegateCallback baseMvpDelegateCallback = (BaseMvpDelegateCallback) fragmentBuilder.findFragment(R.id.vipJoinPaymentCreditCard);
    cardFormView = (CreditCardFormMvp.View)baseMvpDelegateCallback.getMvpView();
    CreditCardFormMvp.PresenterMosby cardFormPresenter = (CreditCardFormMvp.PresenterMosby) baseMvpDelegateCallback.getPresenter();

    // Same lookup for the saved-card child fragment. Its view is kept so the stored-card submit
    // button can open the CVV dialog.
    FragmentBuilder storedFragmentBuilder = new FragmentBuilder();
    storedFragmentBuilder.fromFragment(this);
    BaseMvpDelegateCallback storedBaseMvpDelegateCallback = (BaseMvpDelegateCallback) storedFragmentBuilder.findFragment(R.id.vipJoinPaymentStoredCreditCard);
    storedCardView = (CreditCardStoredMvp.View) storedBaseMvpDelegateCallback.getMvpView();
    CreditCardStoredMvp.PresenterMosby storedCardPresenter = (CreditCardStoredMvp.PresenterMosby)storedBaseMvpDelegateCallback.getPresenter();

    // savedCardsEnabled is passed by value, so later changes to the field do not reach the
    // presenter.
    return new CreditCardPaymentPresenter(paymentModel, cardFormPresenter, storedCardPresenter, vipJoinFlowListener, savedCardsEnabled);
  }

  /**
   * Called when the CVV dialog reports a verified CVV; the CVV is handed to the presenter's
   * stored-profile payment.
   */
  @Override
  public void onCreditCardCvvVerified(@NonNull String cvv) {
    ((CreditCardPaymentMvp.Presenter) getPresenter()).submitPaymentWithProfile(cvv);
  }

  /**
   * Long-pressing a saved card asks for confirmation in a dialog that shows the card's brand icon
   * and last four digits. Only the positive button deletes the profile, by its id, through the
   * presenter.
   */
  @Override
  public void onCreditCardProfileLongClicked(@NonNull CreditCardProfile creditCardProfile) {
    CreditCardType type = CreditCardType.fromCardBrand(creditCardProfile.getCardBrand());
    View cardView = View.inflate(getContext(), R.layout.credit_card_delete_view, null);
    ((TextView) cardView.findViewById(R.id.lastFourTextView)).setText(getString(R.string.credit_card_last_four_digits, creditCardProfile.getLastFourDigits()));
    ((ImageView) cardView.findViewById(R.id.cardTypeImage)).setImageResource(type.getIconRes());
    MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
    builder.title(R.string.title_delete_card);
    builder.customView(cardView, false);
    builder.positiveText(R.string.delete);
    // delete button is shown in red
    int deleteColor = ContextCompat.getColor(requireContext(), R.color.red);
    builder.positiveColor(deleteColor);
    MaterialDialog.Builder cancelBuilder = builder.negativeText(R.string.cancel);
    // onAny fires for every button, so the POSITIVE check keeps cancel and other actions from
    // deleting the card.
    cancelBuilder.onAny((dialog, which) -> {
      if (which == DialogAction.POSITIVE) {
        ((CreditCardPaymentMvp.Presenter) getPresenter()).deleteSavedProfile(creditCardProfile.getProfileId());
      }
    });
    cancelBuilder.build().show();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home arrow behaves like back; other items are not handled here and return false.
    if (item.getItemId() == android.R.id.home) {
      return onBackPressed();
    }
    return false;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so that onViewCreated can restore the overlay after recreation.
    outState.putBoolean(STATE_LOADING_OVERLAY, loadingOverlayVisible);
  }

  @Override
  public void onTermsPaymentClick() {
    ((CreditCardPaymentMvp.Presenter) getPresenter()).termsClicked();
  }

  @Override
  public void onTermsTosClick() {
    ((CreditCardPaymentMvp.Presenter) getPresenter()).tosClicked();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    savedCardsEnabled = Experiments.ENABLE_SAVED_CREDIT_CARDS.isOn(experimentsManager);

    productView = view.findViewById(R.id.product);
    paymentHeader = view.findViewById(R.id.paymentHeader);
    // Submitting a new card hides the keyboard first, then asks the presenter to submit the form.
    view.findViewById(R.id.vipPaymentCreditCardSubmit).setOnClickListener(v -> {
      TaggedUtility.hideKeyboardForActivity(requireActivity());
      ((CreditCardPaymentMvp.Presenter) getPresenter()).submitPayment();
    });

    // A saved card needs its CVV first, so this opens the CVV dialog instead of submitting; the
    // fragment implements that dialog's listener.
    view.findViewById(R.id.vipPaymentStoredCreditCardSubmit).setOnClickListener(v -> {
      TaggedUtility.hideKeyboardForActivity(requireActivity());
      storedCardView.showCvvVerificationDialog();
    });

    view.findViewById(R.id.addCardRowLayout).setOnClickListener(v -> showEnterCreditCardView());

    // The overlay is part of the activity's window, not this fragment's layout, so it is found
    // through the decor view.
    loadingOverlay = getActivity()
        .getWindow()
        .getDecorView()
        .findViewById(R.id.loadingOverlayView);
    // Restores the visibility saved in onSaveInstanceState and reapplies it to the overlay.
    loadingOverlayVisible = BundleUtils.getBoolean(savedInstanceState, STATE_LOADING_OVERLAY);
    showOverlayLoading(loadingOverlayVisible);

    newCardContainer = view.findViewById(R.id.vipJoinPaymentCreditCard);
    storedCardContainer = view.findViewById(R.id.vipJoinPaymentStoredCreditCard);

    // Called last so all fields above, including savedCardsEnabled and both containers, are set
    // before the base class's view setup.
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void setCvv(CharSequence cvv) {
    // This and the other form methods forward to the child form view found in createPresenter, so
    // they must not be called before it has run.
    cardFormView.setCvv(cvv);
  }

  @Override
  public void setDate(CharSequence monthOfYear, CharSequence year) {
    cardFormView.setDate(monthOfYear, year);
  }

  @Override
  public void setNumber(CharSequence cardNumber, CreditCardType type) {
    cardFormView.setNumber(cardNumber, type);
  }

  @Override
  public void showCvvError(@StringRes int resId) {
    cardFormView.showCvvError(resId);
  }

  @Override
  public void showCvvInfo() {
    cardFormView.showCvvInfo();
  }

  @Override
  public void showDateError(@StringRes int resId) {
    cardFormView.showDateError(resId);
  }

  /**
   * Shows the new-card form and hides the saved-card list, with a matching title and header;
   * showStoredCreditCardView does the reverse.
   */
  @Override
  public void showEnterCreditCardView() {
    requireActivity().setTitle(R.string.title_add_new_card);
    paymentHeader.setText(R.string.vip_payment_details);
    newCardContainer.setVisibility(View.VISIBLE);
    storedCardContainer.setVisibility(View.GONE);
  }

  @Override
  public void showIcon(CreditCardType type) {
    cardFormView.showIcon(type);
  }

  @Override
  public void showNumberError(@StringRes int resId) {
    cardFormView.showNumberError(resId);
  }

  @Override
  public void showError(String error) {
    showToast(error);
  }

  @Override
  public void showOverlayLoading(boolean overlayLoading) {
    // The field is updated together with the view so the saved state matches the last request.
    loadingOverlayVisible = overlayLoading;
    ViewUtils.setVisible(loadingOverlay, overlayLoading);
  }

  @Override
  public void showProduct(Product product) {
    // Only VIP and currency products are supported; any other Product type throws.
    if (product instanceof VipProduct) {
      VipProduct vipProduct = (VipProduct) product;
      productView.titleView.setText(R.string.vip_subscription);
      int billingPeriod = vipProduct.billingPeriod();
      String pricePerMonth = vipProduct.formattedPricePerMonth();
      // The billing period picks the plural form and is also the first format argument. For
      // example, a period of 3 selects the form for 3 and fills in 3 and the monthly price string.
      productView.detailsView.setText(productView.getResources()
          .getQuantityString(R.plurals.vip_plan_info, billingPeriod, billingPeriod, pricePerMonth));
      int summaryBillingPeriod = vipProduct.billingPeriod();
      float price = vipProduct.price();
      // Here the price comes before the billing period in the format arguments, unlike the details
      // line.
      productView.summaryView.setText(productView.getResources()
          .getQuantityString(R.plurals.vip_subscription_summary, summaryBillingPeriod, price, summaryBillingPeriod));
    } else if (product instanceof CurrencyProduct) {
      CurrencyProduct currencyProduct = (CurrencyProduct) product;
      productView.titleView.setText(R.string.payment_gold);
      long quantity = currencyProduct.quantity();
      // Uses default-locale grouping; for example, 10000 shows as 10,000 in an English locale.
      NumberFormat numberFormat = NumberFormat.getInstance();
      productView.detailsView.setText(productView.getResources()
          .getString(R.string.gold_format, numberFormat.format(quantity)));
      float price = currencyProduct.price();
      // Formatted as US dollars in the user's locale; for example, 4.99 shows as $4.99 in a US
      // English locale. The currency is fixed, not taken from the product.
      NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
      currencyFormat.setCurrency(Currency.getInstance("USD"));
      productView.summaryView.setText(productView.getResources()
          .getString(R.string.payment_billed_at, currencyFormat.format(price)));
    } else {
      throw new IllegalArgumentException("Unsupported product");
    }
  }

  @Override
  public void showStoredCreditCardView() {
    requireActivity().setTitle(R.string.title_select_payment);
    paymentHeader.setText(R.string.vip_saved_cards);
    newCardContainer.setVisibility(View.GONE);
    storedCardContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void finishWithSuccess() {
    // Reports success to the calling activity and closes the whole activity, not just this
    // fragment.
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }
}
