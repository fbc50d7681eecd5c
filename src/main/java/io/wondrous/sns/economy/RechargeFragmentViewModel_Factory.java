/*
 * get() always throws a NullPointerException, so it never produces a view model.
 */
package io.wondrous.sns.economy;

import dagger.internal.Factory;

public final class RechargeFragmentViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
