/*
 * Produces a TaggedProviderComponent by combining a ContractFacade and an SQLiteOpenHelper through
 * UserModule.provideTaggedProviderComponent. The helper type matches the output of
 * UserModule_ProvideSQLiteOpenHelperFactory, and the facade type matches the output of
 * UserDataModule_ProvideContractFacadeFactory. Both providers are queried whenever get() runs.
 */
package com.obbevio.di.graph.user.module;

import android.database.sqlite.SQLiteOpenHelper;

import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideTaggedProviderComponentFactory implements Factory<TaggedProviderComponent> {
  public final Provider<ContractFacade> contractFacade;

  public final Provider<SQLiteOpenHelper> sqliteOpenHelper;

  public UserModule_ProvideTaggedProviderComponentFactory(Provider<ContractFacade> contractFacade, Provider<SQLiteOpenHelper> sqliteOpenHelper) {
    this.contractFacade = contractFacade;
    this.sqliteOpenHelper = sqliteOpenHelper;
  }

  @Override
  public TaggedProviderComponent get() {
    // A null component from the module method throws NullPointerException.
    return Preconditions.checkNotNull(UserModule.provideTaggedProviderComponent(contractFacade.get(), sqliteOpenHelper.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
