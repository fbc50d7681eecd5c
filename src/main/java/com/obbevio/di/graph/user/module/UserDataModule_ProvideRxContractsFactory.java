/*
 * Creates RxContracts by handing a String, a ContentResolver, a BriteContentResolver and an
 * RxScheduler to UserDataModule.provideRxContracts. Its output type is what
 * UserDataModule_ProvideProfileRepositoryFactory takes, so profile repositories sit downstream of
 * this step. Every get() re-reads all four providers and calls the module method anew.
 */
package com.obbevio.di.graph.user.module;

import android.content.ContentResolver;

import com.squareup.sqlbrite.BriteContentResolver;
import com.obbevio.provider.RxContracts;
import com.obbevio.rx.RxScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideRxContractsFactory implements Factory<RxContracts> {
  public final Provider<String> stringValue;

  public final Provider<ContentResolver> contentResolver;

  public final Provider<BriteContentResolver> briteContentResolver;

  public final Provider<RxScheduler> rxScheduler;

  public UserDataModule_ProvideRxContractsFactory(Provider<String> stringValue, Provider<ContentResolver> contentResolver, Provider<BriteContentResolver> briteContentResolver, Provider<RxScheduler> rxScheduler) {
    this.stringValue = stringValue;
    this.contentResolver = contentResolver;
    this.briteContentResolver = briteContentResolver;
    this.rxScheduler = rxScheduler;
  }

  @Override
  public RxContracts get() {
    // If the module method returns null, NullPointerException is thrown with this message instead.
    return Preconditions.checkNotNull(UserDataModule.provideRxContracts(stringValue.get(), contentResolver.get(), briteContentResolver.get(), rxScheduler.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
