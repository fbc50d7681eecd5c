/*
 * A Dagger Factory that the injection graph asks for an object through get.
 */
package io.wondrous.sns.payments.nativeimpl;

import dagger.internal.Factory;

public final class PaymentsDataSource_CreditCardFactory_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
