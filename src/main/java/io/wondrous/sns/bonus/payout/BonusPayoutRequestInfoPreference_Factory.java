/*
 * Dagger factory for BonusPayoutRequestInfoPreference that holds no providers.
 */
package io.wondrous.sns.bonus.payout;

import dagger.internal.Factory;

public final class BonusPayoutRequestInfoPreference_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
