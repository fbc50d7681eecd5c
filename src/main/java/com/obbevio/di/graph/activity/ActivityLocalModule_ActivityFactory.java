/*
 * Provider that passes the parent's FragmentActivity into ActivityLocalModule.activity and returns
 * the result, throwing with the shown message if that method returns null.
 */
package com.obbevio.di.graph.activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityLocalModule_ActivityFactory implements Factory {
  public final Provider<FragmentActivity> activityProvider;

  public ActivityLocalModule_ActivityFactory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here: each call fetches the activity again and re-runs the module method.
    return Preconditions.checkNotNull(
        ActivityLocalModule.activity(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
