/*
 * Builds one payments list injector per fragment, each bound to the same recharge component that
 * owns this factory. The fragment is checked for null before the injector receives it.
 */
package sns.payments.google.recharge;

import androidx.fragment.app.Fragment;

/**
 * Makes the payments list components of its GoogleRechargeComponentImpl.
 */
public final class GooglePaymentsListFactory implements GooglePaymentsList.Factory {
  public final GoogleRechargeComponentImpl component;

  public GooglePaymentsListFactory(GoogleRechargeComponentImpl component) {
    this.component = component;
  }

  @Override
  public final GooglePaymentsList create(Fragment fragment) {
    dagger.internal.Preconditions.checkNotNull(fragment);
    return new GooglePaymentsListInjector(component, fragment);
  }
}
