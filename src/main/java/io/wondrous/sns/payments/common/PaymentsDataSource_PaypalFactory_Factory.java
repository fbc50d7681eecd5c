/*
 * Builds a new PaymentsDataSource.PaypalFactory on every get() from the repository given by
 * paymentsRepositoryProvider, which must be assigned first.
 */
package io.wondrous.sns.payments.common;

import dagger.internal.Factory;

import io.wondrous.sns.data.PaymentsRepository;

import javax.inject.Provider;

public final class PaymentsDataSource_PaypalFactory_Factory implements Factory<PaymentsDataSource.PaypalFactory> {
  public Provider<PaymentsRepository> paymentsRepositoryProvider;

  @Override
  public PaymentsDataSource.PaypalFactory get() {
    return new PaymentsDataSource.PaypalFactory(paymentsRepositoryProvider.get());
  }
}
