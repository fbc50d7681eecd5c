/*
 * Dagger factory for StreamerBonusProgressPreference that holds no providers.
 */
package io.wondrous.sns.bonus;

import dagger.internal.Factory;

public final class StreamerBonusProgressPreference_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
