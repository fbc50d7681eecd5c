/*
 * Attaching the view starts the flow: it reports the start, shows the pinchpoint's benefit and
 * loads the packages. The purchase model holds the loaded products, the chosen package id and the
 * payment type between calls. Package and payment choices update it, and submitPayment reads it to
 * pick Google Play, PayPal or credit card. Purchase results arrive through onPurchaseSuccess and
 * onPurchaseFailed, which hide the overlay loading and then either finish the screen or show an
 * error.
 */
package com.obbevio.vip.join;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.api.v1.model.VipProducts;
import com.obbevio.payment.PaymentType;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.RxUtils;
import com.obbevio.vip.join.flow.VipJoinFlowListener;
import com.obbevio.vip.payment.PurchaseListener;

import java.util.List;

import rx.Subscriber;

/**
 * Runs the VIP join screen: loads the packages, keeps the chosen package and payment type in the
 * purchase model, and submits the payment with the chosen provider. The flow listener hears each
 * step.
 */
public class VipJoinPresenter extends MvpRxJavaPresenter<VipJoinMvp.View>
        implements VipJoinMvp.Presenter, PurchaseListener {

    public final VipJoinMvp.Model model;
    public final PurchaseModel purchaseModel;
    public final VipJoinFlowListener flowListener;

    public VipJoinPresenter(VipJoinMvp.View view, VipJoinMvp.Model model, PurchaseModel purchaseModel,
            VipJoinFlowListener flowListener) {
        this.model = model;
        this.purchaseModel = purchaseModel;
        this.flowListener = flowListener;
        // The view is attached by the screen's MVP delegate once the presenter is created.
        model.registerListener(this);
    }

    @Override
    public void attachView(@NonNull VipJoinMvp.View view) {
        // The superclass must attach first, because loadPackages and showPackages reach the view
        // through getView().
        super.attachView(view);
        flowListener.onStart();
        view.showBenefit(model.pinchpoint());
        loadPackages();
    }

    @Override
    public void loadPackages() {
        getView().showLoading();
        // Each emitted product list goes through showPackages; an error only shows the loading
        // error and leaves the purchase model untouched.
        subscriptions.add(RxUtils.applySchedulers(model.vipProducts()).subscribe(new Subscriber<VipProducts>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().showLoadingError();
            }

            @Override
            public void onNext(VipProducts vipProducts) {
                showPackages(vipProducts);
            }
        }));
    }

    public final void showPackages(VipProducts vipProducts) {
        List<VipProduct> products = vipProducts.products();
        // The list is cleared before the empty check, so a null or empty answer leaves no stale
        // products in the model.
        purchaseModel.products.clear();
        if (products == null || products.isEmpty()) {
            getView().showContentEmpty();
            return;
        }
        purchaseModel.products.addAll(products);
        // A package chosen earlier stays chosen; otherwise the server's pick, else the first one.
        String sku = purchaseModel.findSelectedProduct() != null ? purchaseModel.selectedPackageId
                : vipProducts.selectedSku() != null ? vipProducts.selectedSku() : products.get(0).id();
        // For example, if findSelectedProduct returns null and the server sends no selectedSku for
        // products [a, b], then a's id is stored and reported as the default.
        purchaseModel.selectedPackageId = sku;
        flowListener.onPackageDefault(sku);
        getView().showPackages(products, sku);
        getView().selectPackage(sku);
        getView().setAllowedPaymentTypes(purchaseModel.getAllowedPaymentTypes());
        getView().showContent();
    }

    @Override
    public void packageSelected(VipProduct vipProduct) {
        // Only the id is stored; submitPayment looks the product up again in the model's list.
        purchaseModel.selectedPackageId = vipProduct.id();
        flowListener.onPackageChanged(vipProduct.id());
        getView().selectPackage(vipProduct.id());
        getView().setAllowedPaymentTypes(purchaseModel.getAllowedPaymentTypes());
    }

    @Override
    public void paymentSelected(PaymentType paymentType) {
        purchaseModel.paymentType = paymentType;
        flowListener.onPaymentChanged(paymentType);
    }

    @Override
    public void submitPayment() {
        VipProduct product = purchaseModel.findSelectedProduct();
        PaymentType paymentType = purchaseModel.paymentType;
        // Nothing is submitted until both a listed package and a payment type are chosen;
        // otherwise the generic error shows and no flow event is sent.
        if (product == null || paymentType == null) {
            getView().showError(R.string.error_generic);
            return;
        }
        flowListener.onPaymentSubmit(paymentType);
        switch (paymentType) {
            case GOOGLE_PLAY:
                // Only this path shows the overlay loading and hands this presenter to the model
                // call.
                getView().showOverlayLoading(true);
                model.purchaseGoogle(product.googleId(), product.price(), this);
                break;
            case PAYPAL:
                model.purchasePaypal(product.id());
                break;
            default:
                model.purchaseCreditCard(product);
                break;
        }
    }

    @Override
    public void onPurchaseSuccess() {
        // The product for the flow event is looked up again from the purchase model.
        getView().showOverlayLoading(false);
        flowListener.onPaymentSuccess(purchaseModel.findSelectedProduct());
        flowListener.onFinish();
        getView().finishWithSuccess(R.string.vip_join);
    }

    @Override
    public void onPurchaseFailed() {
        getView().showOverlayLoading(false);
        flowListener.onPaymentFail(purchaseModel.findSelectedProduct());
        getView().showError(R.string.error_generic);
    }
}
