/*
 * Calls SettingsFragmentUserLocalModule.providesCasprAdapter with the current Fragment and an
 * Executor each time get runs, and rejects a null result with NullPointerException.
 */
package com.obbevio.di.graph.user.activity.fragment1;

import android.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SettingsFragmentUserLocalModule_ProvidesCasprAdapterFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<Executor> executorProvider;

  public SettingsFragmentUserLocalModule_ProvidesCasprAdapterFactory(Provider<Fragment> fragmentProvider,
      Provider<Executor> executorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(SettingsFragmentUserLocalModule.providesCasprAdapter(fragmentProvider.get(),
        executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
