package sns.payments.google.recharge;

import javax.inject.Provider;

import io.wondrous.sns.EconomyManager;

/**
 * Gives the string resource of the currency name, read from the economy manager on each get.
 */
public final class PaymentsEconomyProvider implements dagger.internal.Factory {
  public final Provider economyManagerProvider;

  public PaymentsEconomyProvider(Provider economyManagerProvider) {
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public final Object get() {
    EconomyManager economyManager = (EconomyManager) economyManagerProvider.get();
    return GoogleRechargeComponent.ProvideModule.INSTANCE.providesCurrencyNameResource(economyManager);
  }
}
