/*
 * Supplies MillennialMediaHelper objects from UserAdsModule.providesMillennialMediaHelper through
 * one shared factory instance that holds no state.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.helper.MillennialMediaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAdsModule_ProvidesMillennialMediaHelperFactory implements Factory<MillennialMediaHelper> {
  public static final UserAdsModule_ProvidesMillennialMediaHelperFactory INSTANCE = new UserAdsModule_ProvidesMillennialMediaHelperFactory();

  @Override
  public MillennialMediaHelper get() {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.providesMillennialMediaHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Always returns the single INSTANCE, since this factory takes no providers.
   */
  public static Factory<MillennialMediaHelper> create() {
    return INSTANCE;
  }
}
