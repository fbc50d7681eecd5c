/*
 * Hosts the boost join dialog. After injection in onAttach, onCreateDialog inflates the layout,
 * reads the boost experiment variant and builds a loading state around the join view. It then
 * wires a BoostJoinController whose purchase outcome reaches an inline OnBoostPurchase. That
 * callback stores the new expiry on success, or maps BoostBuyException codes to a store launch, a
 * stored expiry or a toast, and it dismisses the dialog either way. Loading the boost starts as
 * soon as the dialog is built. onDestroyView cancels the subscriptions, and onDismiss forwards to
 * a listening parent fragment.
 */
package com.obbevio.browse.boost.join.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.Boost;
import com.obbevio.api.v1.model.error.BoostBuyException;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.browse.ads.BrowseBoostProfileVariant;
import com.obbevio.browse.boost.join.BoostBuyErrorHandler;
import com.obbevio.browse.boost.join.BoostJoinController;
import com.obbevio.browse.boost.join.BoostJoinView;
import com.obbevio.browse.boost.join.OnBoostPurchase;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.model.api.factory.BoostBuyFactory;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.rx.RxUtils;
import com.obbevio.store.StoreActivityBuilder;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.view.TaggedDialogBuilder;
import com.obbevio.view.loading.LoadingViewState;
import com.obbevio.view.loading.ToastUiSpec;
import com.obbevio.view.loading.UiViewSpec;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class BoostJoinDialogFragment extends TaggedAuthDialogFragment {
    @Inject public Observable<Boost> boostObservable;
    @Inject public UserBoostExpiringInSecPref expiringInSecPref;
    @Inject public AnalyticsManager analyticsManager;
    @Inject public TaggedApiConverter apiConverter;
    @Inject public BoostBuyFactory boostBuyFactory;
    public BoostJoinDialogController controller;

    @Override
    public void onAttach(Context context) {
        // The injected fields are filled here, before onCreateDialog reads them.
        fragmentUserLocalComponent().boostJoinComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Only cancellation is logged, whether from back, an outside tap or the cancel button
        // calling cancel(). Dismissals after a purchase go through dismiss() and are not logged.
        analyticsManager.logTaggedClick("browse.boost_join.cancel");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getActivity(), R.layout.browse_boost_join_dialog, null);
        BrowseBoostProfileVariant variant = Experiments.BOOST_MESSAGING_DURATION.getVariant(mExperimentsManager);
        BoostJoinView joinView = dialogView.findViewById(R.id.boost_join_dialog_content);
        // Passes true exactly when the variant is off, which matches the isOff branch in
        // StateSubscriber that sets price and duration separately.
        joinView.setControl(variant.isOff());
        joinView.setOnCancelClickListener(v -> getDialog().cancel());
        LoadingViewState.Builder builder = LoadingViewState.builder();
        builder.contentView = joinView;
        builder.contentSpec = UiViewSpec.instantSpec;
        // Since there is no empty view or error view, those states surface only as toasts through
        // their specs. Content appears with the instant spec.
        builder.emptyView = null;
        builder.emptySpec = new ToastUiSpec(R.string.boost_purchase_error_boost_disabled);
        builder.setLoadingView(dialogView.findViewById(R.id.boost_join_dialog_loading));
        builder.errorView = null;
        builder.errorSpec = new ToastUiSpec(R.string.api_network_error);
        LoadingViewState loadingState = builder.build();
        // Handling boost errors
        final BoostBuyErrorHandler errorHandler = new BoostBuyErrorHandler(
                getActivity(),
                analyticsManager,
                apiConverter,
                expiringInSecPref,
                Experiments.GOLD_PAGE_COPY.isOn(mExperimentsManager));

        OnBoostPurchase onBoostPurchase = new OnBoostPurchase() {
            @Override
            public void success(BuyResponse boostBuyResponse) {
                expiringInSecPref.set(boostBuyResponse.getExpiringDate());
                ToastUtils.showToastFromAppContext(R.string.boost_purchase_success);
                dismiss();
            }

            @Override
            public void error(Throwable throwable) {
                if (throwable instanceof BoostBuyException) {
                    BoostBuyException exception = (BoostBuyException) throwable;
                    // Every BoostBuyException is logged with its code before the code-specific
                    // handling below.
                    errorHandler.analyticsManager.logTaggedApiError(
                            AnalyticsManager.Category.BOOST_BUY_API_ERROR, exception.getCode());
                    switch (exception.getCode()) {
                        // Not enough gold: open the store
                        case 103: {
                            StoreActivityBuilder.Builder storeBuilder = new StoreActivityBuilder.Builder();
                            storeBuilder.bundle.putString("link_id", "browse.boost_join.buy");
                            // Hours and price are passed to the store only when the gold page copy
                            // experiment is on.
                            if (errorHandler.showBoostGoldPage) {
                                // The duration is in seconds. For example, 86400 gives 24 hours,
                                // and 5400 truncates to 1 hour.
                                int hours = (int) TimeUnit.SECONDS.toHours(exception.getDuration());
                                storeBuilder.bundle.putInt("extra_boost_hours", hours);
                                int price = (int) exception.getPrice();
                                storeBuilder.bundle.putInt("extra_product_price", price);
                            }
                            storeBuilder.start(errorHandler.activity);
                            ToastUtils.showToast(errorHandler.activity, R.string.boost_purchase_error_not_enough_gold);
                            break;
                        }
                        // Gold on hold
                        case 104:
                            ToastUtils.showToast(errorHandler.activity, R.string.boost_purchase_error_gold_on_hold);
                            break;
                        // Boosting disabled
                        case 105:
                            ToastUtils.showToast(errorHandler.activity, R.string.boost_purchase_error_boost_disabled);
                            break;
                        // Possibly already boosted
                        case 106: {
                            // The error payload is read back as a BuyResponse to learn whether the
                            // user already has a boost. If so, its expiry is stored just as after
                            // a successful purchase.
                            BoostStateResponse response = (BuyResponse) errorHandler.apiConverter.fromJson(
                                    exception.getData().toString(), BuyResponse.class, new BuyResponse());
                            if (response.isBoosted()) {
                                errorHandler.expiringInSecPref.set(response.getExpiringDate());
                                ToastUtils.showToast(errorHandler.activity, R.string.boost_purchase_error_boosted);
                            } else {
                                ToastUtils.showToast(errorHandler.activity, R.string.boost_purchase_error);
                            }
                            break;
                        }
                        default:
                            ToastUtils.showToast(errorHandler.activity, R.string.boost_purchase_error);
                            break;
                    }
                } else {
                    // Throwables that were not TaggedError in BoostJoinController arrive here
                    // unwrapped and get the generic message.
                    ToastUtils.showToast(errorHandler.activity, R.string.boost_purchase_error);
                }
                // Dismissal follows every error branch, including the store launch.
                dismiss();
            }
        };
        // The local name shadows the field, so the dialog controller receives the stream with
        // RxUtils schedulers applied.
        Observable<Boost> boostObservable = this.boostObservable
                .compose(RxUtils.schedulersTransformer());

        MaterialDialog dialog = new TaggedDialogBuilder(getActivity())
                .customView(dialogView, false)
                .build();

        BoostJoinController joinController =
                new BoostJoinController(
                        joinView,
                        boostBuyFactory,
                        onBoostPurchase,
                        analyticsManager,
                        variant);

        BoostJoinDialogController dialogController =
                new BoostJoinDialogController(dialog, boostObservable, loadingState, joinController);

        this.controller = dialogController;
        // Loading is shown before subscribing, so an immediate emission can replace it. The
        // subscription is stored on the controller so that its onDestroyView can cancel it.
        controller.contentState.showLoading();
        controller.subscription = controller.boostObservable.subscribe(controller.new StateSubscriber());
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller is assigned only in onCreateDialog, so it may still be null here.
        if (controller != null) {
            controller.onDestroyView();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Fragment parent = getParentFragment();
        // A parent fragment can react to the dismissal by implementing OnDismissListener, without
        // this fragment knowing its type.
        if (parent instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parent).onDismiss(dialog);
        }
    }
}
