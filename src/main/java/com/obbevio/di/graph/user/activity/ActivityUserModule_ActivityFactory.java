/*
 * Supplies the result of ActivityUserModule.provideActivity applied to the FragmentActivity from
 * its provider.
 */
package com.obbevio.di.graph.user.activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityUserModule_ActivityFactory implements Factory {
  public final Provider<FragmentActivity> fragmentActivityProvider;

  public ActivityUserModule_ActivityFactory(Provider<FragmentActivity> fragmentActivityProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public Object get() {
    // The FragmentActivity is fetched on every get, and a null from provideActivity fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(ActivityUserModule.provideActivity(fragmentActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
