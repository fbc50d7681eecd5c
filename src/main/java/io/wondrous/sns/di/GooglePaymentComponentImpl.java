/*
 * Injects the Google payment screens. The constructor builds a LevelProgressViewerFactory from a
 * SwitchingProvider over the app component's shared-preferences provider and a static payment-type
 * factory. Injecting the payment fragment turns that factory into a payment view model for the
 * holder's fragment and passes it to PaymentsFragmentInjector. Both inject methods then read app
 * specifics, the economy manager and repositories from the app component. progressViewModelFactory
 * is assigned only in the constructor and read only by the payment fragment's inject.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.di.viewmodel.ViewModelFactoryProvider;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.levels.progress.viewer.LevelProgressViewerFactory;
import io.wondrous.sns.payments.google.GooglePaymentComponent;
import io.wondrous.sns.payments.google.GooglePaymentFragment;
import io.wondrous.sns.payments.google.GooglePaymentSelectorFragment;
import io.wondrous.sns.payments.google.GooglePaymentViewModels;
import io.wondrous.sns.payments.google.SnsGooglePayment_Module_ProvidePaymentTypeFactory;
import io.wondrous.sns.payments.nativeimpl.PaymentsFragmentInjector;
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource;

public final class GooglePaymentComponentImpl implements GooglePaymentComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl fragmentHolder;
    /**
     * Not final, but assigned only by the constructor; it is the factory that the payment view
     * model is built from on every payment fragment injection.
     */
    public LevelProgressViewerFactory progressViewModelFactory;

    @Override
    public final void inject(GooglePaymentFragment googlePaymentFragment) {
        Fragment fragment = (Fragment) fragmentHolder.fragment;
        LevelProgressViewerFactory viewModelFactory = progressViewModelFactory;
        // The view model is set through the native payment fragments' injector rather than by
        // direct field assignment.
        PaymentsFragmentInjector.injectViewModel(googlePaymentFragment,
                GooglePaymentViewModels.paymentViewModel(fragment, new ViewModelAssistedFactory(viewModelFactory)));
        SnsDiComponent appComponent = this.appComponent;
        // The module field is null-checked before assignment, so missing app specifics throw a
        // NullPointerException here.
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        googlePaymentFragment.appSpecifics = appSpecifics;
        // economyManager() is called again on each injection; neither inject method keeps the
        // result.
        googlePaymentFragment.economyManager = ((SnsAppModule) appComponent.appModule).economyManager();
        PaymentsRepository paymentsRepository = appComponent.dataComponent.payments();
        dagger.internal.Preconditions.checkNotNullFromComponent(paymentsRepository);
        // A new credit card factory is created on each injection, around the null-checked payments
        // repository.
        googlePaymentFragment.factory = new PaymentsDataSource.CreditCardFactory(paymentsRepository);
    }

    @Override
    public final void inject(GooglePaymentSelectorFragment googlePaymentSelectorFragment) {
        SnsDiComponent appComponent = this.appComponent;
        // The selector fragment gets only the config repository and the economy manager, and no
        // view model.
        ConfigRepository configRepository = appComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        googlePaymentSelectorFragment.configRepo = configRepository;
        googlePaymentSelectorFragment.economyManager = ((SnsAppModule) appComponent.appModule).economyManager();
    }

    public GooglePaymentComponentImpl(SnsDiComponent snsDiComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = snsDiComponent;
        fragmentHolder = snsFragmentComponentImpl;
        // The first input to the switching provider is the app component's shared-preferences
        // provider.
        javax.inject.Provider viewModelFactoryProvider = snsDiComponent.sharedPreferencesProvider;
        SnsGooglePayment_Module_ProvidePaymentTypeFactory viewModelProvider = SnsGooglePayment_Module_ProvidePaymentTypeFactory.InstanceHolder.INSTANCE;
        // The factory is wired from the app component's view model factory provider and the static
        // Google payment type provider. It is assigned here so that it exists before any inject call
        // reads it.
        SwitchingProvider switchingProvider = new SwitchingProvider(viewModelFactoryProvider, viewModelProvider, 20);
        progressViewModelFactory = new LevelProgressViewerFactory(switchingProvider, 12);
    }
}
