/*
 * Supplies a HeartbeatConfig to the Dagger graph by calling the static
 * UserSnsModule.providesHeartbeatConfig on each get(), with no dependencies of its own.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.configurations.HeartbeatConfig;

public final class UserSnsModule_ProvidesHeartbeatConfigFactory implements Factory<HeartbeatConfig> {
  @Override
  public HeartbeatConfig get() {
    // If the module method returns null, this throws NullPointerException with this message, so
    // null never enters the graph.
    return Preconditions.checkNotNull(UserSnsModule.providesHeartbeatConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so every caller shares this one instance.
     */
    public static final UserSnsModule_ProvidesHeartbeatConfigFactory INSTANCE = new UserSnsModule_ProvidesHeartbeatConfigFactory();
  }
}
