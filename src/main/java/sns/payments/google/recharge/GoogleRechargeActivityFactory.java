/*
 * Hands out activity components for the purchase currency activity. The activity passed in is only
 * checked for null, and the injector is created with no arguments, so it holds neither the
 * activity nor the component.
 */
package sns.payments.google.recharge;

/**
 * Makes the activity components of its GoogleRechargeComponentImpl.
 */
public final class GoogleRechargeActivityFactory implements GoogleRechargeComponent.ActivityComponent.Factory {
  public final GoogleRechargeComponentImpl component;

  public GoogleRechargeActivityFactory(GoogleRechargeComponentImpl component) {
    this.component = component;
  }

  @Override
  public final GoogleRechargeComponent.ActivityComponent create(GooglePurchaseCurrencyActivity activity) {
    dagger.internal.Preconditions.checkNotNull(activity);
    return new GoogleRechargeActivityInjector();
  }
}
