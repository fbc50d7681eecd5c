/*
 * Declares the contract for VIP joining: a Model that loads products and starts purchases, a View
 * that shows packages, loading states, benefits and outcomes, and a Presenter that reacts to
 * package and payment choices and submits the payment. VipJoinModel implements the Model, and the
 * View and Presenter build on the mosby MVP base types.
 */
package com.obbevio.vip.join;

import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.api.v1.model.Product;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.api.v1.model.VipProducts;
import com.obbevio.payment.PaymentType;
import com.obbevio.view.loading.UiMode;
import com.obbevio.vip.payment.PurchaseListener;

import java.util.List;

import rx.Observable;

public interface VipJoinMvp {

    interface Model {

        Pinchpoint pinchpoint();

        Observable<VipProducts> vipProducts();

        /**
         * Unlike the other two purchase methods, this one takes its listener per call; the others
         * report to whatever registerListener last set.
         */
        void purchaseGoogle(String sku, float price, PurchaseListener listener);

        void purchasePaypal(String sku);

        void purchaseCreditCard(Product product);

        void registerListener(PurchaseListener listener);
    }

    interface View extends UiMode.ContentLoading, MvpView {

        void showOverlayLoading(boolean visible);

        void showPackages(List<VipProduct> vipProducts, String selectedSku);

        void selectPackage(String sku);

        void showHome();

        void finishWithSuccess(@StringRes int resId);

        void finishWithError(@StringRes int resId);

        void setAllowedPaymentTypes(List<PaymentType> paymentTypes);

        void showError(@StringRes int resId);

        void showToast(@StringRes int resId);

        void showToast(String message);

        void showBenefit(Pinchpoint pinchpoint);
    }

    interface Presenter extends MvpPresenter<View> {

        void loadPackages();

        void packageSelected(VipProduct vipProduct);

        void paymentSelected(PaymentType paymentType);

        void submitPayment();
    }
}
