/*
 * Injects a GooglePurchaseCurrencyActivity with a fragment factory and with a theme from the
 * activity provides module, failing if the theme is null.
 */
package sns.payments.google.recharge;

import io.wondrous.sns.theme.SnsTheme;

import java.util.Collections;

import sns.payments.google.recharge.di.RechargeFragmentFactory;

public final class GoogleRechargeActivityInjector implements GoogleRechargeComponent.ActivityComponent {
  @Override
  public final void inject(GooglePurchaseCurrencyActivity instance) {
    instance.fragmentFactory = fragmentFactory();
    SnsTheme theme = GoogleRechargeComponent.ActivityProvides.INSTANCE.providesSnsTheme();
    dagger.internal.Preconditions.checkNotNullFromProvides(theme);
    instance.snsTheme = theme;
  }

  /**
   * Builds a new factory on each inject. Its map has exactly one entry, linking
   * GooglePaymentsFragment to the shared holder's provider.
   */
  private static RechargeFragmentFactory fragmentFactory() {
    return new RechargeFragmentFactory(Collections.singletonMap(GooglePaymentsFragment.class, GooglePaymentsFragmentHolder.fragmentProvider));
  }
}
