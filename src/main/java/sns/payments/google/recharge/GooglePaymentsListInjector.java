/*
 * Injects a GooglePaymentsFragment using a recharge component and the fragment that the list
 * factory was created for. The constructor builds the view model factory chain once. inject then
 * fills the instance's fields, either from module providers or straight from the component. Every
 * value a module supplies is null-checked before it is assigned.
 */
package sns.payments.google.recharge;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.scheduledshows.create.UseCaseProvider;
import io.wondrous.sns.theme.SnsTheme;

import sns.economy.currency.CurrencyNameProvider;
import sns.payments.google.recharge.datasource.PaymentsDataSourceFactoryProvider;
import sns.payments.purchase.PurchaseFlowFragmentFactory;
import sns.payments.purchase.flow.google.GooglePurchaseFlowComponent;

public final class GooglePaymentsListInjector extends GooglePaymentsList {
  public final GoogleRechargeComponentImpl component;

  public final Fragment fragment;

  public GooglePaymentsViewModelProvider viewModelFactory;

  public GooglePaymentsListInjector(GoogleRechargeComponentImpl component, Fragment fragment) {
    this.component = component;
    this.fragment = fragment;
    // The two UseCaseProvider instances share the main and IO scheduler providers. They differ in
    // their second provider and their last number: 10 goes with the currency formatter and 9 with
    // the economy manager. The view model provider takes the first as its balance provider and the
    // second as its balance-info provider.
    this.viewModelFactory = new GooglePaymentsViewModelProvider(new PaymentsDataSourceFactoryProvider(component.paymentsEconomyProvider,
        new PaymentProductUpdatesUseCaseProvider(component.productUpdatesFactoryProvider, RechargeMenuSourceProviderHolder.sourceProvider)), new UseCaseProvider(
        component.mainSchedulerProvider, 
        component.currencyFormatterProvider, 
        component.ioSchedulerProvider, 10), new UseCaseProvider(
        component.mainSchedulerProvider, 
        component.economyManagerInstance, 
        component.ioSchedulerProvider, 9));
  }

  @Override
  public final void inject(GooglePaymentsFragment instance) {
    GooglePaymentsListModule module = GooglePaymentsListModule.INSTANCE;
    SnsTheme theme = module.providesSnsTheme();
    dagger.internal.Preconditions.checkNotNullFromProvides(theme);
    instance.snsTheme = theme;
    // The factory is wrapped in a ViewModelAssistedFactory and bound to the stored fragment, not
    // to the instance being injected.
    GooglePaymentsViewModel viewModel = module.providesPaymentsViewModel(fragment, new ViewModelAssistedFactory(viewModelFactory));
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    int marker = GoogleRechargeComponentImpl.MARKER;
    GoogleRechargeComponentImpl component = this.component;
    // Dereferences the component so that a null one fails here, before any of its fields are read.
    component.getClass();
    GoogleRechargeComponent.ProvideModule provideModule = GoogleRechargeComponent.ProvideModule.INSTANCE;
    CurrencyNameProvider currencyNameProvider = provideModule.providesCurrencyName(provideModule.providesCurrencyNameResource(component.economyManager));
    dagger.internal.Preconditions.checkNotNullFromProvides(currencyNameProvider);
    instance.currencyNameProvider = currencyNameProvider;
    instance.imageLoader = component.imageLoader;
    instance.logger = component.logger;
    // Reads the component's cached purchase flow component, so the list injector and the recharge
    // menu injector build factories over the same one.
    PurchaseFlowFragmentFactory purchaseFlowFactory = provideModule.provides((GooglePurchaseFlowComponent) component.purchaseFlowComponentProvider.get());
    dagger.internal.Preconditions.checkNotNullFromProvides(purchaseFlowFactory);
    instance.purchaseFlowFactory = purchaseFlowFactory;
  }
}
