/*
 * Dagger Factory whose get throws a NullPointerException and returns no object.
 */
package io.wondrous.sns.payments;

import dagger.internal.Factory;

public final class SnsRechargeAccount_Module_ProvideRechargeFragmentViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
