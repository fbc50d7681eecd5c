/*
 * Provider for ActivityLocalModule.providesCasprAdapter: each get() pulls an Activity and an
 * Executor from their providers, passes both in, and rejects a null result.
 */
package com.obbevio.di.graph.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ActivityLocalModule_ProvidesCasprAdapterFactory implements Factory {
  public final Provider<Activity> activityProvider;

  public final Provider<Executor> executorProvider;

  public ActivityLocalModule_ProvidesCasprAdapterFactory(Provider<Activity> activityProvider,
      Provider<Executor> executorProvider) {
    this.activityProvider = activityProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    // Both providers and the module method run on every call, so any reuse of the adapter must
    // come from scoping above this factory.
    return Preconditions.checkNotNull(
        ActivityLocalModule.providesCasprAdapter(activityProvider.get(), executorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
