/*
 * Factory with no dependencies that returns a new TaggedTmgEconomyProdConfig on each get().
 */
package com.obbevio.sns.economy;

import dagger.internal.Factory;

public final class TaggedTmgEconomyProdConfig_Factory implements Factory<TaggedTmgEconomyProdConfig> {
  @Override
  public TaggedTmgEconomyProdConfig get() {
    return new TaggedTmgEconomyProdConfig();
  }

  /**
   * Holder-class idiom: the shared factory is created on first access to INSTANCE, when the JVM
   * initializes this class.
   */
  public static final class InstanceHolder {
    public static final TaggedTmgEconomyProdConfig_Factory INSTANCE = new TaggedTmgEconomyProdConfig_Factory();
  }
}
