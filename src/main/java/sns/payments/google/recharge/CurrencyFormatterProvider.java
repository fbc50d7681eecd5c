/*
 * Supplies a CurrencyFormatter by reading the EconomyManager from its provider on each get and
 * passing it to the component's provide module.
 */
package sns.payments.google.recharge;

import javax.inject.Provider;

import io.wondrous.sns.EconomyManager;
import sns.economy.currency.CurrencyFormatter;

public final class CurrencyFormatterProvider implements dagger.internal.Factory {
  public final Provider<EconomyManager> economyManagerProvider;

  public CurrencyFormatterProvider(Provider<EconomyManager> economyManagerProvider) {
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public final Object get() {
    CurrencyFormatter formatter = GoogleRechargeComponent.ProvideModule.INSTANCE.providesCurrencyFormatter(economyManagerProvider.get());
    // A null from the module fails here instead of reaching the class being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(formatter);
    return formatter;
  }
}
