/*
 * Dagger factory for the value ActivityUserLocalModule.providesCasprAdapter builds from the
 * current Activity and an Executor; each get pulls both inputs from their providers again.
 */
package com.obbevio.di.graph.user.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ActivityUserLocalModule_ProvidesCasprAdapterFactory implements Factory {
  public final Provider<Activity> activityProvider;

  public final Provider<Executor> executorProvider;

  public ActivityUserLocalModule_ProvidesCasprAdapterFactory(Provider<Activity> activityProvider,
      Provider<Executor> executorProvider) {
    this.activityProvider = activityProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    // A null result throws NullPointerException with this message instead of reaching injected
    // code.
    return Preconditions.checkNotNull(ActivityUserLocalModule.providesCasprAdapter(activityProvider.get(),
        executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
