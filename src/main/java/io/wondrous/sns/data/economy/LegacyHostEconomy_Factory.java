package io.wondrous.sns.data.economy;

import dagger.internal.Factory;

public final class LegacyHostEconomy_Factory implements Factory {
  /**
   * Every call to get() throws NullPointerException, so nothing may request this binding.
   */
  @Override
  public Object get() {
    // This factory cannot supply an instance.
    throw null;
  }
}
