/*
 * Builds a UsersLocalCache from a String, a ContractFacade and a BriteContentResolver via
 * UserDataModule.provideUsersLocalCache. The cache type it returns is the input
 * UserDataModule_ProvideUsersRepoFactory takes, which places this factory between the facade and
 * the users repository. All providers are resolved anew on each get() call.
 */
package com.obbevio.di.graph.user.module;

import com.squareup.sqlbrite.BriteContentResolver;
import com.obbevio.data.cache.UsersLocalCache;
import com.obbevio.provider.ContractFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideUsersLocalCacheFactory implements Factory<UsersLocalCache> {
  public final Provider<String> stringValue;

  public final Provider<ContractFacade> contractFacade;

  public final Provider<BriteContentResolver> briteContentResolver;

  public UserDataModule_ProvideUsersLocalCacheFactory(Provider<String> stringValue, Provider<ContractFacade> contractFacade, Provider<BriteContentResolver> briteContentResolver) {
    this.stringValue = stringValue;
    this.contractFacade = contractFacade;
    this.briteContentResolver = briteContentResolver;
  }

  @Override
  public UsersLocalCache get() {
    // NullPointerException is thrown when the module method returns null.
    return Preconditions.checkNotNull(UserDataModule.provideUsersLocalCache(stringValue.get(), contractFacade.get(), briteContentResolver.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
