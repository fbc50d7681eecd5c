/*
 * Runs a credit-card payment screen. New-card entry goes to a form presenter and saved-card
 * selection goes to a stored-card presenter, while this class makes the network calls through the
 * model. Attaching the view reports the start of the join flow. It then either loads saved
 * profiles or shows the entry form, and a load that returns at least one card switches to the
 * stored-card view. A payment uses either the form's card or the selected saved profile: it is
 * reported to the join-flow listener, checked for validity, and ends in finishWithSuccess or a
 * message chosen by showPaymentError. Each request subscription is added to the inherited
 * subscriptions collection.
 */
package com.obbevio.payment.creditcard;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.R;
import com.obbevio.api.v1.model.CreditCardProfile;
import com.obbevio.api.v1.model.PciPurchaseStatus;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.response.DeleteCreditCardProfileResponse;
import com.obbevio.api.v1.response.GetCreditCardProfilesResponse;
import com.obbevio.api.v1.response.PciPurchaseError;
import com.obbevio.api.v1.response.PciPurchaseResponse;
import com.obbevio.model.CreditCard;
import com.obbevio.payment.PaymentType;
import com.obbevio.payment.creditcard.form.CreditCardFormMvp;
import com.obbevio.payment.creditcard.stored.CreditCardStoredMvp;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.vip.join.flow.VipJoinFlowListener;

import java.util.List;

import rx.Subscription;

public class CreditCardPaymentPresenter extends MvpRxJavaPresenter<CreditCardPaymentMvp.View>
                                 implements CreditCardPaymentMvp.Presenter {

    public final CreditCardPaymentMvp.Model model;
    public final CreditCardFormMvp.PresenterMosby cardFormPresenter;
    public final CreditCardStoredMvp.PresenterMosby storedCardPresenter;
    public final VipJoinFlowListener joinFlowListener;
    /**
     * When true, attachView fetches saved profiles instead of going straight to the entry form.
     */
    public final boolean loadStoredOnAttach;

    public CreditCardPaymentPresenter(CreditCardPaymentMvp.Model model,
            CreditCardFormMvp.PresenterMosby cardFormPresenter,
            CreditCardStoredMvp.PresenterMosby storedCardPresenter,
            VipJoinFlowListener joinFlowListener, boolean loadStoredOnAttach) {
        this.model = model;
        this.cardFormPresenter = cardFormPresenter;
        this.storedCardPresenter = storedCardPresenter;
        this.joinFlowListener = joinFlowListener;
        this.loadStoredOnAttach = loadStoredOnAttach;
    }

    @Override
    public void attachView(@NonNull CreditCardPaymentMvp.View view) {
        //noinspection unchecked
        super.attachView((CreditCardPaymentMvp.View) view);
        joinFlowListener.onStart();
        // The form presenter is attached to the same view object; detachView later detaches it
        // with the same retain flag.
        cardFormPresenter.attachView((CreditCardPaymentMvp.View) view);
        // getView() works here only because super.attachView has already stored the view, so that
        // call must stay first.
        getView().showProduct(model.product());
        if (loadStoredOnAttach) {
            loadStoredProfiles();
        } else {
            getView().showEnterCreditCardView();
        }
    }

    @Override
    public CreditCard creditCard() {
        return cardFormPresenter.creditCard();
    }

    @Override
    public void cvvInfoClicked() {
        joinFlowListener.onShowCvvInfo();
        cardFormPresenter.cvvInfoClicked();
    }

    @Override
    public void deleteSavedProfile(String id) {
        // On success the overlay is not hidden here: loadStoredProfiles shows it again and hides
        // it when the reloaded list arrives.
        getView().showOverlayLoading(true);
        Subscription subscription = model.deleteSavedCreditCardProfile(id)
                .subscribe(new StubSubscriber<DeleteCreditCardProfileResponse>() {

                    @Override
                    public void onNext(DeleteCreditCardProfileResponse response) {
                        onProfileDeleted();
                    }

                    public void onProfileDeleted() {
                        // Reloading after a delete makes an emptied list fall back to the entry
                        // form, because loadStoredProfiles shows that form when no cards come
                        // back.
                        loadStoredProfiles();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showOverlayLoading(false);
                        getView().showError(R.string.error_generic);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        joinFlowListener.onFinish();
        cardFormPresenter.detachView(retainInstance);
    }

    /**
     * Fetches saved profiles for the model's product. A result with cards goes to
     * setSavedCreditCardProfiles, which also switches to the stored-card view. Errors go through
     * showPaymentError after the overlay is hidden.
     */
    public final void loadStoredProfiles() {
        getView().showOverlayLoading(true);
        Subscription subscription = model.getStoredCreditCardProfiles(model.product())
                .subscribe(new StubSubscriber<GetCreditCardProfilesResponse>() {
                    @Override
                    public void onNext(GetCreditCardProfilesResponse response) {
                        getView().showOverlayLoading(false);
                        // A null list and a list of size 0 are handled alike, so the stored-card
                        // view appears only with one or more cards.
                        if (response.getCards() != null && response.getCards().size() > 0) {
                            setSavedCreditCardProfiles(response.getCards());
                        } else {
                            getView().showEnterCreditCardView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showOverlayLoading(false);
                        showPaymentError(CreditCardPaymentPresenter.this, e);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public boolean isValid() {
        return cardFormPresenter.isValid();
    }

    @Override
    public CreditCardProfile selectedCreditCardProfile() {
        return storedCardPresenter.selectedCreditCardProfile();
    }

    @Override
    public void setCardType(CreditCardType type) {
        storedCardPresenter.setCardType(type);
    }

    @Override
    public void setCreditCardProfile(CreditCardProfile profile) {
        storedCardPresenter.setCreditCardProfile(profile);
    }

    @Override
    public void setCvv(CharSequence cvv) {
        cardFormPresenter.setCvv(cvv);
    }

    @Override
    public void setDate(CharSequence month, CharSequence year) {
        cardFormPresenter.setDate(month, year);
    }

    @Override
    public void setNumber(CharSequence number) {
        cardFormPresenter.setNumber(number);
    }

    @Override
    public void setRemember(boolean remember) {
        cardFormPresenter.setRemember(remember);
    }

    @Override
    public void setSavedCreditCardProfiles(@NonNull List<? extends CreditCardProfile> creditCardProfiles) {
        // The list is handed to the stored-card presenter before the view is told to switch to the
        // stored-card screen.
        storedCardPresenter.setSavedCreditCardProfiles(creditCardProfiles);

        getView().showStoredCreditCardView();
    }

    @Override
    public void submitPayment() {
        // The submit event is reported before validation, so it is recorded even when an invalid
        // form makes the method return without sending a request.
        joinFlowListener.onPaymentSubmit(PaymentType.CREDIT_CARD);
        // isValid delegates to the form presenter; when it fails, the method returns before the
        // overlay is shown.
        if (!isValid()) {
            return;
        }

        getView().showOverlayLoading(true);
        // creditCard() reads the card from the form presenter at the moment of submission.
        Subscription subscription = model.buy(creditCard())
                .subscribe(new StubSubscriber<PciPurchaseResponse>() {

                    @Override
                    public void onNext(PciPurchaseResponse pciPurchaseResponse) {
                        onPaymentFinished();
                    }

                    // On success the overlay stays visible and the listener's onFinish runs before
                    // the view finishes; detachView also calls onFinish when the view goes away.
                    public void onPaymentFinished() {
                        joinFlowListener.onFinish();
                        getView().finishWithSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showOverlayLoading(false);
                        showPaymentError(CreditCardPaymentPresenter.this, e);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void submitPaymentWithProfile(String ccv) {
        joinFlowListener.onPaymentSubmit(PaymentType.CREDIT_CARD);
        CreditCardProfile profile = selectedCreditCardProfile();
        // The CVV is written onto the selected profile object before validation, so the same
        // profile passed to model.buy carries it.
        profile.setCcv(ccv);

        // This path validates with the stored-card presenter, not with the form presenter that
        // submitPayment uses.
        if (!storedCardPresenter.isValid()) {
            return;
        }

        getView().showOverlayLoading(true);
        Subscription subscription = model.buy(profile)
                .subscribe(new StubSubscriber<PciPurchaseResponse>() {
                    @Override
                    public void onNext(PciPurchaseResponse pciPurchaseResponse) {
                        onPaymentFinished();
                    }

                    public void onPaymentFinished() {
                        joinFlowListener.onFinish();
                        getView().finishWithSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showOverlayLoading(false);
                        showPaymentError(CreditCardPaymentPresenter.this, e);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void termsClicked() {
        joinFlowListener.onShowTerms();
    }

    @Override
    public void tosClicked() {
        joinFlowListener.onShowPaymentTerms();
    }

    /**
     * Static so the anonymous subscribers can pass in the outer presenter. A PciPurchaseError is
     * mapped through its status, a TaggedError shows its own message text, and any other throwable
     * shows the generic error.
     */
    public static void showPaymentError(CreditCardPaymentPresenter presenter, Throwable e) {
        if (e instanceof PciPurchaseError) {
            PciPurchaseError purchaseError = (PciPurchaseError) e;
            @StringRes int errorRes;
            // Maps the purchase status (by its position in PciPurchaseStatus) to an error message
            switch (PciPurchaseStatus.fromCode(purchaseError.code()).ordinal()) {
                // The case labels are enum positions, so reordering the PciPurchaseStatus
                // constants changes which message each status shows.
                case 2:
                    errorRes = R.string.vip_error_card_contact_bank;
                    break;
                case 4:
                    errorRes = R.string.vip_error_card_cvv_invalid;
                    break;
                case 5:
                    errorRes = R.string.vip_error_card_date_invalid;
                    break;
                case 6:
                    errorRes = R.string.vip_error_card_number_invalid;
                    break;
                // Any position not listed above, such as 0, 1 or 3, shows the declined-card
                // message.
                default:
                    errorRes = R.string.vip_error_card_declined;
                    break;
            }
            presenter.getView().showError(errorRes);
        } else if (e instanceof TaggedError) {
            presenter.getView().showError(e.getMessage());
        } else {
            presenter.getView().showError(R.string.error_generic);
        }
    }
}
