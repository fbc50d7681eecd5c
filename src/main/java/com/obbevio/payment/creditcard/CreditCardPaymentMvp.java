/*
 * Contract for the credit card payment screen in Mosby's MVP style. The View extends the card-form
 * view. The Presenter combines the form and stored-card presenter contracts with the payment
 * actions. The Model exposes purchase, delete and list calls as RxJava Observables, plus the
 * product being bought.
 */
package com.obbevio.payment.creditcard;

import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.obbevio.api.v1.model.CreditCardProfile;
import com.obbevio.api.v1.model.Product;
import com.obbevio.api.v1.response.DeleteCreditCardProfileResponse;
import com.obbevio.api.v1.response.GetCreditCardProfilesResponse;
import com.obbevio.api.v1.response.PciPurchaseResponse;
import com.obbevio.model.CreditCard;
import com.obbevio.payment.creditcard.form.CreditCardFormMvp;
import com.obbevio.payment.creditcard.stored.CreditCardStoredMvp;

import rx.Observable;

public interface CreditCardPaymentMvp {

    interface View extends CreditCardFormMvp.View {

        void showEnterCreditCardView();

        void showStoredCreditCardView();

        void showProduct(Product product);

        void showError(String error);

        void showError(@StringRes int errorResId);

        void showOverlayLoading(boolean isLoading);

        void finishWithSuccess();
    }

    interface Presenter extends
        MvpPresenter<View>,
        CreditCardFormMvp.Presenter,
        CreditCardStoredMvp.Presenter {

        void submitPayment();

        /**
         * Takes the CVV entered for a saved card; the fragment calls it from its CVV-verified
         * callback.
         */
        void submitPaymentWithProfile(String ccv);

        void termsClicked();

        void tosClicked();

        void deleteSavedProfile(String profileId);
    }

    interface Model {

        /**
         * Two overloads: one takes a new card, the other a stored profile that carries its own
         * CVV.
         */
        Observable<PciPurchaseResponse> buy(CreditCard creditCard);

        Observable<PciPurchaseResponse> buy(CreditCardProfile creditCardProfile);

        Observable<DeleteCreditCardProfileResponse> deleteSavedCreditCardProfile(String profileId);

        Observable<GetCreditCardProfilesResponse> getStoredCreditCardProfiles(Product product);

        Product product();
    }
}
