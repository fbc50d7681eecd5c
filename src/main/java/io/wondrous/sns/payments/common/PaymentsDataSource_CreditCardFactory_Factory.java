/*
 * Builds a new PaymentsDataSource.CreditCardFactory on every get() from the repository given by
 * paymentsRepositoryProvider, which must be assigned first.
 */
package io.wondrous.sns.payments.common;

import dagger.internal.Factory;

import io.wondrous.sns.data.PaymentsRepository;

import javax.inject.Provider;

public final class PaymentsDataSource_CreditCardFactory_Factory implements Factory<PaymentsDataSource.CreditCardFactory> {
  public Provider<PaymentsRepository> paymentsRepositoryProvider;

  @Override
  public PaymentsDataSource.CreditCardFactory get() {
    return new PaymentsDataSource.CreditCardFactory(paymentsRepositoryProvider.get());
  }
}
