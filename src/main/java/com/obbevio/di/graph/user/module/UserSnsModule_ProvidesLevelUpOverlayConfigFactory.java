/*
 * Supplies the level-up OverlayConfig to the Dagger graph by calling the static
 * UserSnsModule.providesLevelUpOverlayConfig on each get(), with no dependencies of its own.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.overlays.OverlayConfig;

public final class UserSnsModule_ProvidesLevelUpOverlayConfigFactory implements Factory<OverlayConfig> {
  @Override
  public OverlayConfig get() {
    // If the module method returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(UserSnsModule.providesLevelUpOverlayConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    /**
     * Having no fields, one shared instance serves every request.
     */
    public static final UserSnsModule_ProvidesLevelUpOverlayConfigFactory INSTANCE = new UserSnsModule_ProvidesLevelUpOverlayConfigFactory();
  }
}
