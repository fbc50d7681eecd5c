package sns.payments.google.recharge.datasource;

import javax.inject.Provider;

import sns.payments.data.PaymentProductUpdatesUseCase;

/**
 * Builds a new data source factory on each get, from the currency name resource and the product
 * updates use case.
 */
public final class PaymentsDataSourceFactoryProvider implements dagger.internal.Factory {
  public final Provider currencyNameResourceProvider;

  public final Provider productUpdatesProvider;

  public PaymentsDataSourceFactoryProvider(Provider currencyNameResourceProvider, Provider productUpdatesProvider) {
    this.currencyNameResourceProvider = currencyNameResourceProvider;
    this.productUpdatesProvider = productUpdatesProvider;
  }

  @Override
  public final Object get() {
    return new PaymentsDataSource.Factory((Integer) currencyNameResourceProvider.get(), (PaymentProductUpdatesUseCase) productUpdatesProvider.get());
  }
}
