/*
 * Dagger factory that creates a fresh BattleEndTimeResolver on each get; InstanceHolder keeps one
 * shared factory because it holds no state.
 */
package io.wondrous.sns.battles;

import dagger.internal.Factory;

public final class BattleEndTimeResolver_Factory implements Factory<BattleEndTimeResolver> {
  @Override
  public BattleEndTimeResolver get() {
    return new BattleEndTimeResolver();
  }

  public static final class InstanceHolder {
    public static final BattleEndTimeResolver_Factory INSTANCE = new BattleEndTimeResolver_Factory();
  }
}
