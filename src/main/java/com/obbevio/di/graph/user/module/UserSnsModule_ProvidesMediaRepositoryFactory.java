/*
 * Builds a MediaRepository by taking a Context from the injected provider and handing it to the
 * static UserSnsModule.providesMediaRepository on each get().
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.MediaRepository;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesMediaRepositoryFactory implements Factory<MediaRepository> {
  public final Provider<Context> contextProvider;

  public UserSnsModule_ProvidesMediaRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRepository get() {
    // A fresh Context lookup happens on every call, and a null repository throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(UserSnsModule.providesMediaRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
