/*
 * Shows a dialog that offers the default boost for purchase. onAttach fills the injected fields by
 * hand from the user-local component. onCreateDialog inflates the layout and builds the view
 * state, purchase listener and binder, then hands them, with the catalog stream, to a new
 * presenter and subscribes before returning the AlertDialog. A successful purchase goes through
 * BoostPurchaseListener, which reads expiringPref from this dialog and dismisses it. A cancel logs
 * an analytics click, view destruction is passed on to the presenter, and dismissal is forwarded
 * to a parent fragment that listens for it.
 */
package com.obbevio.browse.boost.join.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.paging.c0_2;

import com.obbevio.R;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesStoreApiFactory;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.Boost;
import com.obbevio.browse.BrowseDisposableSubscriber;
import com.obbevio.browse.boost.join.BoostJoinView;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.fragment.dialog.TaggedDialogFragmentInjector;
import com.obbevio.model.api.factory.BoostBuyFactory;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.sns.profile.ProfileSharedHandler;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.view.TaggedAlertDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import dagger.internal.Preconditions;

import component.BoostJoinDialogComponent;

import experiment.Experiment;

import injection.ApplicationComponent;
import injection.UserComponent;
import injection.UserLocalComponent;

import purchase.BoostJoinBinder;
import com.obbevio.browse.boost.join.BoostBuyErrorHandler;

import reactive.ReactiveStream;

import stateview.BoostBuyOption;
import stateview.BoostOptionsHolder;
import stateview.BoostSubmitViewState;
import stateview.BoostSubmitViewStateBuilder;
import stateview.ResourceText;
import com.obbevio.view.loading.UiMode;

public class BoostJoinDialog extends TaggedDialogFragment {

    /**
     * These fields are assigned one by one in onAttach rather than through a generated injector.
     * onCreateDialog reads them, so it relies on onAttach having run first.
     */
    @Inject BoostBuyFactory boostBuyFactory;
    @Inject ReactiveStream<Boost> boostCatalog;
    @Inject UserBoostExpiringInSecPref expiringPref;
    @Inject AnalyticsManager analytics;
    @Inject TaggedApiConverter apiConverter;

    public static final int DEFAULT_FLAG = 0;

    /**
     * A new presenter is created on each onCreateDialog call, and the field is null before that.
     */
    public c0_2 presenter;

    @Override
    public void onAttach(Context context) {
        // injects the base dialog fragment members and this dialog's dependencies
        UserLocalComponent localComponent = (UserLocalComponent) fragmentUserLocalComponent();
        ApplicationComponent appComponent = localComponent.applicationComponent;
        UserComponent userComponent = localComponent.userComponent;
        // The dialog component is built from the same application, user and scope objects. Only
        // its localComponent is read below, to reach the CasprAdapter provider.
        BoostJoinDialogComponent dialogComponent = new BoostJoinDialogComponent(appComponent, userComponent,
            localComponent.activityScope, localComponent.fragmentScope, localComponent.localScope, (Object) null);
        TaggedDialogFragmentInjector.injectBaseDependency(this, ApplicationComponent.provideBaseDependency(appComponent));
        TaggedDialogFragmentInjector.injectCasprAdapter(this,
            (CasprAdapter) ((UserLocalComponent) dialogComponent.localComponent).casprAdapterProvider.get());
        TaggedDialogFragmentInjector.injectExperimentsManager(this,
            (ExperimentsManager) appComponent.experimentsManagerProvider.get());
        TaggedDialogFragmentInjector.injectContractFacade(this,
            (ContractFacade) userComponent.contractFacadeProvider.get());
        // The factory gets the contract facade, the browse API and a store API taken from the
        // tagged API component. The not-null check throws if the provider returned null, instead
        // of leaving the field empty.
        BoostBuyFactory factory = BoostJoinModule.provideBoostBuyFactory(
            (ContractFacade) userComponent.contractFacadeProvider.get(),
            ApplicationComponent.browseApi(appComponent),
            Api1CompatModule_ProvidesStoreApiFactory.providesStoreApi(
                (TaggedApiComponent) appComponent.taggedApiComponentProvider.get()));
        Preconditions.checkNotNullFromProvides(factory);
        boostBuyFactory = factory;
        ReactiveStream<Boost> catalog = BoostJoinModule.provideBoostCatalog(ApplicationComponent.browseApi(appComponent));
        Preconditions.checkNotNullFromProvides(catalog);
        boostCatalog = catalog;
        expiringPref = userComponent.boostExpiringPref();
        analytics = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
        apiConverter = (TaggedApiConverter) appComponent.apiConverterProvider.get();
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // The click is logged after the base handling on each cancel, such as a back press or an
        // outside touch. A dismiss() call, as after a successful purchase, does not pass through
        // here.
        analytics.logTaggedClick("browse.boost_join.cancel");
    }

    @NonNull @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View dialogView = View.inflate(getActivity(), R.layout.browse_boost_join_dialog, null);
        // The variant sets the view's control mode: setControl gets true only when the experiment
        // is OFF. The same variant is also passed to the binder.
        Experiment experiment = Experiments.BOOST_MESSAGING_DURATION.getVariant(mExperimentsManager);
        BoostJoinView view = (BoostJoinView) dialogView.findViewById(R.id.boost_join_dialog_content);
        view.setControl(experiment.equals(Experiment.OFF));
        view.setOnCancelClickListener(new androidx.navigation.b_2(this, 19));

        // The view state starts on the default option. The error view and network error view are
        // left null, so only their messages are supplied.
        BoostBuyOption selectedBoostOption = BoostOptionsHolder.DEFAULT_OPTION;
        BoostSubmitViewStateBuilder builder = new BoostSubmitViewStateBuilder();
        builder.normalView = view;
        builder.selectedItem = selectedBoostOption;
        ResourceText errorMessage = new ResourceText(R.string.boost_purchase_error_boost_disabled);
        builder.errorView = null;
        builder.errorMessage = errorMessage;
        // The view state is built by passing the builder's fields to the constructor by hand, with
        // loadingView fifth and two nulls after it.
        View loadingView = builder.loadingView = dialogView.findViewById(R.id.boost_join_dialog_loading);
        ResourceText networkErrorMessage = new ResourceText(R.string.api_network_error);
        builder.networkErrorView = null;
        builder.networkErrorMessage = networkErrorMessage;
        BoostSubmitViewState viewState = new BoostSubmitViewState(builder.normalView, builder.selectedItem,
            builder.errorView, builder.errorMessage, loadingView, null, null, networkErrorMessage);

        // The gold-page experiment is read once here and given to the error handler, along with
        // the analytics, the converter and expiringPref.
        boolean showBoostPage = Experiments.showBoostGoldPage(mExperimentsManager);
        BoostBuyErrorHandler listener = new BoostBuyErrorHandler(
            getActivity(), analytics, apiConverter, expiringPref, showBoostPage);
        // The purchase listener keeps this dialog so that, on success, it can write expiringPref
        // and dismiss it.
        BoostPurchaseListener purchaseListener = new BoostPurchaseListener(this, listener);
        // The catalog stream is composed with a ProfileSharedHandler before the presenter receives
        // it.
        ReactiveStream items = boostCatalog.compose(new ProfileSharedHandler());
        AlertDialog alertDialog = TaggedAlertDialog.create(requireContext())
            .setView(dialogView)
            .create();
        BoostJoinBinder uiBinder =
            new BoostJoinBinder(view, boostBuyFactory, purchaseListener, analytics, experiment);

        // The presenter gets the dialog, the composed items, the view state and the binder. It is
        // stored in the field so onDestroyView can reach it.
        presenter = new c0_2(
            alertDialog,
            items,
            viewState,
            uiBinder);
        ((UiMode.Loading) presenter.d).showLoading();
        // The subscription starts before the dialog is returned, and its Disposable is kept on the
        // presenter.
        presenter.h = (Disposable) ((ReactiveStream) presenter.e).subscribeWith(new BrowseDisposableSubscriber(presenter));
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // presenter is null until onCreateDialog has run, so the check avoids a
        // NullPointerException in that case.
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a parent fragment is told, and only if it implements OnDismissListener. A host
        // activity or a parent that does not listen gets nothing.
        Fragment target = getParentFragment();
        if (target instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) target).onDismiss(dialog);
        }
    }
}
