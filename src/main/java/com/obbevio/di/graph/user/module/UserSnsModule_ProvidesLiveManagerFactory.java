/*
 * Builds a LivePreviewManager by taking an SnsLive from the injected provider and passing it to
 * the static UserSnsModule.providesLiveManager, once per get() call.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.SnsLive;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesLiveManagerFactory implements Factory<LivePreviewManager> {
  public final Provider<SnsLive> liveManagerProvider;

  public UserSnsModule_ProvidesLiveManagerFactory(Provider<SnsLive> liveManagerProvider) {
    this.liveManagerProvider = liveManagerProvider;
  }

  @Override
  public LivePreviewManager get() {
    // The provider is asked again on every call, so whether SnsLive is reused depends on its
    // binding's scope. A null result throws NullPointerException.
    return Preconditions.checkNotNull(UserSnsModule.providesLiveManager(liveManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
