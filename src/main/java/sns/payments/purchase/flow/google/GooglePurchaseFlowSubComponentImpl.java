/*
 * Builds the per-fragment part of the Google purchase flow on top of a parent
 * DaggerGooglePurchaseFlowComponent. The constructor stores the fragment and the parent.
 * initialize then combines the parent's shared providers with a provider for this fragment into an
 * AdsUseCaseFactory. inject uses that factory to obtain the fragment's view model and also sets
 * the fragment's currency name.
 */
package sns.payments.purchase.flow.google;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.broadcast.ads.AdsUseCaseFactory;
import io.wondrous.sns.scheduledshows.create.UseCaseProvider;

import sns.economy.currency.CurrencyNameProvider;
import sns.payments.purchase.flow.google.internal.FragmentProvider;
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowSubComponent;
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowViewModelFactory;
import sns.payments.purchase.flow.google.internal.PurchaseUseCaseFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class GooglePurchaseFlowSubComponentImpl extends GooglePurchaseFlowSubComponent {
    public final Fragment fragment;
    public final DaggerGooglePurchaseFlowComponent parent;
    public AdsUseCaseFactory adsUseCase;
    public UseCaseProvider createUseCase;

    public GooglePurchaseFlowSubComponentImpl(DaggerGooglePurchaseFlowComponent parent, Fragment instance) {
        this.parent = parent;
        this.fragment = instance;
        this.initialize(instance);
    }

    /**
     * Reads the parent's public provider fields, which the parent's constructor fills before this
     * object can be created. InstanceFactory.create throws if the fragment is null.
     */
    private void initialize(Fragment instance) {
        this.createUseCase = new UseCaseProvider(this.parent.fragmentDataProvider, this.parent.currencyFormatterFactory, this.parent.fragmentEconomyProvider, 10);
        FragmentProvider fragmentProvider = new FragmentProvider(InstanceFactory.create(instance));
        PurchaseUseCaseFactory purchaseUseCaseFactory = new PurchaseUseCaseFactory(this.parent.productUpdatesFactory, fragmentProvider);
        this.adsUseCase = new AdsUseCaseFactory(this.parent.purchaseAuth, this.parent.loggerFactory, this.parent.billingFactory, this.parent.purchaseFlowProvider, this.createUseCase, new UseCaseProvider(this.parent.loggerFactory, purchaseUseCaseFactory, fragmentProvider, 16), this.parent.handlerProvider, 6);
    }

    @Override
    public final void inject(GooglePurchaseFlowFragment purchaseFlowFragment) {
        // Each inject builds a fresh assisted factory over the same adsUseCase for
        // GooglePurchaseFlowViewModelFactory.
        ViewModelAssistedFactory assistedFactory = new ViewModelAssistedFactory(this.adsUseCase);
        purchaseFlowFragment.viewModel = GooglePurchaseFlowViewModelFactory.createViewModel(this.fragment, assistedFactory);
        int initMarker = DaggerGooglePurchaseFlowComponent.INIT_MARKER;
        // The currency name is derived in two steps from the parent's EconomyManager, first a
        // resource and then a CurrencyNameProvider; only the final value is null-checked.
        CurrencyNameProvider currencyName = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesCurrencyName(GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesCurrencyNameResource(this.parent.economyManager));
        Preconditions.checkNotNullFromProvides(currencyName);
        purchaseFlowFragment.currencyName = currencyName;
    }
}
