/*
 * Provider for FragmentLocalModule.providesCasprAdapter: each get() pulls a Fragment and an
 * Executor from their providers, passes them to that method and rejects a null result.
 */
package com.obbevio.di.graph.activity.fragment;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FragmentLocalModule_ProvidesCasprAdapterFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<Executor> executorProvider;

  public FragmentLocalModule_ProvidesCasprAdapterFactory(Provider<Fragment> fragmentProvider,
      Provider<Executor> executorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so calling get() twice runs the module method twice with whatever
    // the two providers return at that moment.
    return Preconditions.checkNotNull(
        FragmentLocalModule.providesCasprAdapter(fragmentProvider.get(), executorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
