/*
 * Builds a FyberManager by passing the string from its app id provider to
 * UserModule.provideFyberManager, once for each get() call.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.store.fyber.FyberManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFyberManagerFactory implements Factory<FyberManager> {
  public final Provider<String> appIdProvider;

  public UserModule_ProvideFyberManagerFactory(Provider<String> appIdProvider) {
    this.appIdProvider = appIdProvider;
  }

  @Override
  public FyberManager get() {
    // The app id is read again on every get(), and a null manager from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNull(
        UserModule.provideFyberManager(appIdProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FyberManager> create(Provider<String> appIdProvider) {
    return new UserModule_ProvideFyberManagerFactory(appIdProvider);
  }
}
