/*
 * Dagger Factory whose get throws a NullPointerException and returns no object.
 */
package io.wondrous.sns.payments.iap;

import dagger.internal.Factory;

public final class SnsIapPayment_Module_ProvidesViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
