/*
 * Builds a VideoCallRepository by taking an SnsDataComponent from the injected provider and
 * handing it to the static UserSnsModule.providesVideoCallRepository on each get().
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.di.SnsDataComponent;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesVideoCallRepositoryFactory implements Factory<VideoCallRepository> {
  public final Provider<SnsDataComponent> dataComponentProvider;

  public UserSnsModule_ProvidesVideoCallRepositoryFactory(
      Provider<SnsDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public VideoCallRepository get() {
    // The data component is obtained anew on each call. A null repository throws
    // NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(UserSnsModule.providesVideoCallRepository(dataComponentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
