/*
 * Hosts the VIP purchase screen. onCreate injects the payment interactors through a subcomponent
 * and restores the purchase model and any pending PayPal request. onViewCreated sets up the
 * benefits carousel, the submit button and the terms text, and onActivityCreated attaches the
 * package list and asks the presenter to load packages. The presenter calls back through the view
 * methods to show and select packages, reorder benefits, toggle the loading overlay and finish.
 * Tapping submit opens a payment picker limited to allowedPaymentTypes, and the chosen type is
 * submitted to the presenter at once.
 */
package com.obbevio.vip.join;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.activity.auth.tos.PrivacyClickableSpan;
import com.obbevio.activity.auth.tos.TosClickableSpan;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.Alerts;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.billing.util.IabHelper;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.TaggedMvpFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.payment.PaymentType;
import com.obbevio.payment.select.OnPaymentMethodSelected;
import com.obbevio.payment.select.PaymentSelectionDialogFragment;
import com.obbevio.recycler.decoration.ItemPaddingDecoration;
import com.obbevio.rx.RxUtils;
import com.obbevio.text.CustomTypefaceSpan;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ThemeUtil;
import com.obbevio.util.Truss;
import com.obbevio.util.ViewUtils;
import com.obbevio.vip.join.adapter.OnPackageSelected;
import com.obbevio.vip.join.adapter.VipJoinBenefitsAdapter;
import com.obbevio.vip.join.adapter.VipJoinBenefitsHelper;
import com.obbevio.vip.join.adapter.VipJoinPackagesAdapter;
import com.obbevio.vip.join.flow.VipJoinFlowListener;
import com.obbevio.vip.join.formatter.VipPricingTermsContent;
import com.obbevio.vip.payment.braintree.PaypalBraintree;
import com.obbevio.vip.payment.intercator.CreditCardPayment;
import com.obbevio.vip.payment.intercator.GooglePayment;
import com.obbevio.vip.payment.intercator.PaypalPayment;
import com.obbevio.vip.payment.intercator.PurchaseRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A {@link VipJoinFragment} using {@link VipJoinMvp} architecture to allow a user to make a VIP purchase.
 */
public class VipJoinFragment extends TaggedMvpFragment
        implements VipJoinMvp.View,
        OnPaymentMethodSelected,
        OnPackageSelected,
        IabHelper.IabPurchaser {

    @Inject
    public VipJoinMvp.Model model;

    @Inject
    public VipJoinFlowListener flowListener;

    @Inject
    public PaypalPayment paypalPayment;

    @Inject
    public GooglePayment googlePayment;

    @Inject
    public CreditCardPayment creditCardPayment;

    @Inject
    public VipPricingTermsContent termsContent;

    /**
     * Delegates to FragmentState.buildFragmentArgs, keyed by this fragment class.
     */
    public static Bundle createArguments(Bundle arguments) {
        return FragmentState.buildFragmentArgs(VipJoinFragment.class, arguments);
    }

    /**
     * Shared with the presenter by reference in createPresenter. It is written to the bundle in
     * onSaveInstanceState and read back in onCreate, so a rotation keeps the selected package and
     * payment type.
     */
    public PurchaseModel purchaseModel;
    /**
     * Set by the presenter through setAllowedPaymentTypes. It stays null until then and is passed
     * as-is to the payment picker.
     */
    public List<PaymentType> allowedPaymentTypes;

    public RecyclerView vipRecyclerView;
    public VipJoinPackagesAdapter packagesAdapter;

    public RecyclerView benefitsRecyclerView;

    public View loadingOverlay;
    /**
     * Mirrors the overlay's visibility so it can be saved under "state_loading_overlay" and
     * reapplied after recreation.
     */
    public boolean overlayLoading;
    /**
     * Read from the PROFILE_FREE_VIEWS experiment in onCreate and passed to the benefits adapter
     * in onViewCreated.
     */
    public boolean freeViewsEnabled;

    @SuppressLint("RestrictedApi")
    @Override
    public void startIabPurchase(IntentSender pendingIntent, int requestCode, @Nullable Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        // Google Play billing starts its purchase intent from the host activity; the final null
        // means no options bundle is passed.
        getActivity().startIntentSenderForResult(pendingIntent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, null);
    }

    /**
     * The type is handed to the presenter first and the payment is submitted straight after, so
     * choosing a method in the dialog starts the purchase with no further tap.
     */
    @CallSuper
    @Override
    public void onPaymentMethodSelected(PaymentType paymentType) {
        ((VipJoinMvp.Presenter) getPresenter()).paymentSelected(paymentType);

        // TODO: Should this go in the presenter?
        ((VipJoinMvp.Presenter) getPresenter()).submitPayment();
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Passes in the injected model and flow listener together with purchaseModel, all of which
        // onCreate sets up.
        return new VipJoinPresenter((VipJoinMvp.View) this.getMvpView(), model, purchaseModel, flowListener);
    }

    @Override
    public void showHome() {
        HomeActivity.start(this.getContext());
    }

    @Override
    public void finishWithSuccess(@StringRes int messageStringRes) {
        showToast(messageStringRes);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void finishWithError(@StringRes int messageRes) {
        // Unlike finishWithSuccess, no RESULT_OK is set here before finishing.
        showToast(messageRes);
        getActivity().finish();
    }

    @Override
    public void showOverlayLoading(boolean loading) {
        // If there was a screen rotation and the fragment was still loading, and we got rid of it,
        // this would allow it get it back.
        overlayLoading = loading;
        ViewUtils.setVisible(loadingOverlay, loading);
    }

    @Override
    public void showPackages(List<VipProduct> products, String initialPackageId) {
        // Replaces the adapter contents; a null list leaves the adapter empty.
        packagesAdapter.products.clear();
        if (products != null) {
            packagesAdapter.products.addAll(products);
        }
        // Move the first package with a billing period of 3 to the top.
        for (int position = 0; position < packagesAdapter.products.size(); position++) {
            if (packagesAdapter.products.get(position).billingPeriod() == 3) {
                // Inserting a copy at 0 shifts the original to position + 1, which is then
                // removed. For example, billing periods [1, 6, 3, 12] become [3, 1, 6, 12]. If no
                // package has period 3, the order is left unchanged.
                packagesAdapter.products.add(0, packagesAdapter.products.get(position));
                packagesAdapter.products.remove(position + 1);
                break;
            }
        }
        packagesAdapter.notifyDataSetChanged();
        // selectPackage notifies the adapter again so the initial selection is drawn.
        selectPackage(initialPackageId);
    }

    @Override
    public void selectPackage(String id) {
        // This only changes which package the adapter highlights; the user's own choices reach the
        // presenter through onPackageSelected.
        packagesAdapter.selectedId = id;
        packagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBenefit(Pinchpoint pinchpoint) {
        VipJoinBenefitsHelper benefitsHelper = ((VipJoinBenefitsAdapter) benefitsRecyclerView.getAdapter()).helper;

        // Map the pinchpoint to the benefit type that is moved to the front.
        int ordinal = pinchpoint.ordinal();
        // Ordinal 1 keeps type 6, ordinals 6 and 17 give 3, 8 gives 4, 9 and 10 give 1, 11 gives
        // 2, and any other ordinal gives 0. For example, ordinal 10 moves the first type-1 benefit
        // to the front.
        int benefitType = 6;
        if (ordinal != 1) {
            if (ordinal != 6 && ordinal != 17) {
                switch (ordinal) {
                    case 8:
                        benefitType = 4;
                        break;
                    case 9:
                    case 10:
                        benefitType = 1;
                        break;
                    case 11:
                        benefitType = 2;
                        break;
                    default:
                        benefitType = 0;
                        break;
                }
            } else {
                benefitType = 3;
            }
        }

        ArrayList<VipJoinBenefitsHelper.BenefitItem> items = benefitsHelper.items;
        // Starts at 0, so when no item has the wanted type, the first item is moved onto itself
        // and the order is unchanged.
        int index = 0;
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position).type == benefitType) {
                index = position;
                break;
            }
        }
        // The same insert-then-remove move used for packages: with the match at index 2, [A, B, C,
        // D] becomes [C, A, B, D].
        items.add(0, items.get(index));
        items.remove(index + 1);
    }

    @Override
    public void setAllowedPaymentTypes(List<PaymentType> paymentTypes) {
        allowedPaymentTypes = paymentTypes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds this fragment as the IabPurchaser that GooglePayment needs, and fills the @Inject
        // fields before super.onCreate runs.
        fragmentUserLocalComponent()
        .vipJoinComponentBuilder()
        .purchaser(this)
        .build()
        .inject(this);

        super.onCreate(savedInstanceState);
        // Restored after recreation; when nothing was saved, a new model starts with credit card
        // as the payment type.
        purchaseModel = (PurchaseModel) BundleUtils.getSerializable(savedInstanceState, "state_purchase_model");
        if (purchaseModel == null) {
            purchaseModel = new PurchaseModel(getPrimaryUserId(), PaymentType.CREDIT_CARD);
        }

        // Restore the pending PayPal purchase request.
        PaypalBraintree braintree = paypalPayment.braintree;
        Activity activity = paypalPayment.activity;
        // Only on recreation is Braintree re-initialised and the pending PayPal request read back,
        // using the same key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            braintree.initBraintree(activity, null, null);
            braintree.purchaseRequest = (PurchaseRequest) savedInstanceState.getSerializable("com.obbevio.vip.payment.intercator.state_purchase_request");
        }
        freeViewsEnabled = Experiments.PROFILE_FREE_VIEWS.isOn(mExperimentsManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vip_join_fragment, container, false);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ItemPaddingDecoration itemPaddingDecoration = new ItemPaddingDecoration(getContext(), R.dimen.control_inset_material);

        // The cached counts of likes and viewers alerts feed the benefits adapter.
        Alerts alerts = mAlertsRepository.cachedAlerts();
        int likesCount = alerts.count(AlertType.LIKES_YOU);
        int viewersCount = alerts.count(AlertType.VIEWERS);
        VipJoinBenefitsAdapter vipJoinBenefitsAdapter = new VipJoinBenefitsAdapter(getContext(), likesCount, viewersCount, freeViewsEnabled);
        benefitsRecyclerView = view.findViewById(R.id.benefitsHorizontalRecyclerView);
        benefitsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        benefitsRecyclerView.addItemDecoration(itemPaddingDecoration);
        benefitsRecyclerView.setAdapter(vipJoinBenefitsAdapter);

        vipRecyclerView = view.findViewById(R.id.vipRecyclerView);
        vipRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Setup the submit button to start the payment selection flow.
        view.findViewById(R.id.vipJoinSubmit).setOnClickListener(actionView -> {
            // Passes allowedPaymentTypes as it is now, which is null if the presenter has not set
            // it yet.
            PaymentSelectionDialogFragment.showDialogForFragment(VipJoinFragment.this, this.allowedPaymentTypes);
        });

        TextView vipTermsPricingOfferView = view.findViewById(R.id.vip_subscription_terms);

        // The privacy and terms links are built the same way: clickable, bold and in the theme's
        // colorAccent. They are then put into the terms_of_service and privacy_policy placeholders
        // of the subscription terms string.
        Truss privacyTruss = new Truss();
        privacyTruss.pushSpan(new PrivacyClickableSpan(termsContent.context));
        privacyTruss.pushSpan(new CustomTypefaceSpan(termsContent.context, FontType.BOLD));
        privacyTruss.pushSpan(new ForegroundColorSpan(ThemeUtil.resolveThemeAttribute(termsContent.context.getTheme(), R.attr.colorAccent)));
        privacyTruss.builder.append(termsContent.context.getString(R.string.privacy_policy));
        CharSequence privacyPolicy = privacyTruss.build();

        Truss tosTruss = new Truss();
        tosTruss.pushSpan(new TosClickableSpan(termsContent.context));
        tosTruss.pushSpan(new CustomTypefaceSpan(termsContent.context, FontType.BOLD));
        tosTruss.pushSpan(new ForegroundColorSpan(ThemeUtil.resolveThemeAttribute(termsContent.context.getTheme(), R.attr.colorAccent)));
        tosTruss.builder.append(termsContent.context.getString(R.string.tos));
        CharSequence termsOfService = tosTruss.build();

        Phrase phrase = Phrase.from(termsContent.context, R.string.vip_join_subscription_terms);
        phrase.put("terms_of_service", termsOfService);
        phrase.put("privacy_policy", privacyPolicy);
        vipTermsPricingOfferView.setText(phrase.format());
        // LinkMovementMethod is required for the clickable spans in this TextView to receive taps.
        vipTermsPricingOfferView.setMovementMethod(LinkMovementMethod.getInstance());

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cases for handling each activity result depending on payment.
        // Only one expected to be handled
        if (googlePayment.iabManager.get().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (paypalPayment.handleActivityResult()) {
            return;
        }

        if (creditCardPayment.handleActivityResult(requestCode, resultCode)) {
            return;
        }

        // Not handled by any payment, so pass it on.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The adapter is created here because loadPackages, called below, leads to showPackages
        // and selectPackage, which write into it.
        packagesAdapter = new VipJoinPackagesAdapter(this);
        super.onActivityCreated(savedInstanceState);

        Window window = getActivity().getWindow();
        // The overlay is in the activity's window rather than this fragment's layout, so it is
        // looked up from the decor view.
        loadingOverlay = window.getDecorView().findViewById(R.id.loadingOverlayView);
        // Reapplies the saved flag, so a load still in progress shows its overlay again after
        // recreation.
        overlayLoading = BundleUtils.getBoolean(savedInstanceState, "state_loading_overlay");
        showOverlayLoading(overlayLoading);

        vipRecyclerView.setAdapter(packagesAdapter);
        ((VipJoinMvp.Presenter) getPresenter()).loadPackages();
    }

    @Override
    public void onDestroy() {
        // Ends the Google purchase subscription, destroys the billing manager and ends the PayPal
        // purchase subscription before the fragment is destroyed.
        RxUtils.unsubscribeQuietly(googlePayment.subscription);
        googlePayment.iabManager.get().destroy();
        RxUtils.unsubscribeQuietly(paypalPayment.braintree.purchaseSubscription);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onPackageSelected(VipProduct product) {
        ((VipJoinMvp.Presenter) getPresenter()).packageSelected(product);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending PayPal request is saved, under the key that onCreate reads back.
        PurchaseRequest purchaseRequest = paypalPayment.braintree.purchaseRequest;
        if (purchaseRequest != null) {
            outState.putSerializable("com.obbevio.vip.payment.intercator.state_purchase_request", purchaseRequest);
        }
        outState.putSerializable("state_purchase_model", purchaseModel);
        outState.putBoolean("state_loading_overlay", overlayLoading);
    }

}
