/*
 * Injects a GoogleRechargeMenuFragment using a recharge component and the fragment it was created
 * for. Each field is filled from the menu module or from the component, and every module value is
 * null-checked before assignment.
 */
package sns.payments.google.recharge;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.theme.SnsTheme;

import sns.payments.data.PaymentProductUpdatesUseCase;
import sns.payments.purchase.PurchaseFlowFragmentFactory;
import sns.payments.purchase.flow.google.GooglePurchaseFlowComponent;

public final class GoogleRechargeMenuInjector extends GoogleRechargeMenu {
  public final GoogleRechargeComponentImpl component;

  public final Fragment fragment;

  public GoogleRechargeMenuInjector(GoogleRechargeComponentImpl component, Fragment fragment) {
    this.component = component;
    this.fragment = fragment;
  }

  @Override
  public final void inject(GoogleRechargeMenuFragment instance) {
    GoogleRechargeComponentImpl component = this.component;
    instance.imageLoader = component.imageLoader;
    GoogleRechargeMenuModule module = GoogleRechargeMenuModule.INSTANCE;
    SnsTheme theme = module.providesSnsTheme();
    dagger.internal.Preconditions.checkNotNullFromProvides(theme);
    instance.rechargeMenuTheme = theme;
    Fragment fragment = this.fragment;
    // The source comes from the stored fragment, not from the instance being injected.
    RechargeMenuSource source = module.providesSource(fragment);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    instance.rechargeMenuSource = source;
    // Shares the component's cached purchase flow component with the list injector.
    GooglePurchaseFlowComponent purchaseFlowComponent = (GooglePurchaseFlowComponent) component.purchaseFlowComponentProvider.get();
    PurchaseFlowFragmentFactory purchaseFlowFactory = GoogleRechargeComponent.ProvideModule.INSTANCE.provides(purchaseFlowComponent);
    dagger.internal.Preconditions.checkNotNullFromProvides(purchaseFlowFactory);
    instance.purchaseFlowFactory = purchaseFlowFactory;
    // Builds a fresh use case factory through the component, which reuses its cached payments data
    // component.
    PaymentProductUpdatesUseCase.Factory updatesFactory = component.paymentProductUpdatesUseCaseFactory();
    // providesSource is called a second time for the use case. The injected source and the source
    // inside the use case therefore come from two separate module calls.
    RechargeMenuSource updatesSource = module.providesSource(fragment);
    dagger.internal.Preconditions.checkNotNullFromProvides(updatesSource);
    PaymentProductUpdatesUseCase updatesUseCase = module.bindsPaymentProductUpdates(updatesFactory, updatesSource);
    dagger.internal.Preconditions.checkNotNullFromProvides(updatesUseCase);
    instance.paymentProductUpdatesUseCase = updatesUseCase;
  }
}
