/*
 * Same wiring as the settings and activity variants, but keyed on the androidx Fragment: each get
 * passes the current fragment and an Executor to FragmentUserLocalModule.providesCasprAdapter.
 */
package com.obbevio.di.graph.user.activity.fragment4;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FragmentUserLocalModule_ProvidesCasprAdapterFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<Executor> executorProvider;

  public FragmentUserLocalModule_ProvidesCasprAdapterFactory(
      Provider<Fragment> fragmentProvider, Provider<Executor> executorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    // A null return ends in NullPointerException here rather than injecting null.
    return Preconditions.checkNotNull(FragmentUserLocalModule.providesCasprAdapter(fragmentProvider.get(),
        executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
