package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.parse.config.ParseServerConfig;

public final class SnsModuleRelease_ProvidesParseServerConfigFactory implements Factory {
  @Override
  public Object get() {
    ParseServerConfig config = SnsModuleRelease.provideParseServerConfig();
    return Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * One shared instance is enough because this factory has no fields. The holder class creates it
   * lazily, only once.
   */
  public static final class InstanceHolder {
    public static final SnsModuleRelease_ProvidesParseServerConfigFactory INSTANCE = new SnsModuleRelease_ProvidesParseServerConfigFactory();
  }
}
