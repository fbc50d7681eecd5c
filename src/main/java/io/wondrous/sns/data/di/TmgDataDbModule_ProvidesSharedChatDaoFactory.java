/*
 * Hands out the shared chat DAO read from a database that the injected provider supplies on each
 * get call.
 */
package io.wondrous.sns.data.di;

import io.wondrous.sns.data.db.SnsDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataDbModule_ProvidesSharedChatDaoFactory implements Factory {
  public final Provider<SnsDatabase> databaseProvider;

  public TmgDataDbModule_ProvidesSharedChatDaoFactory(Provider<SnsDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // A null DAO is rejected here with a NullPointerException and this message rather than
    // reaching its consumers.
    return Preconditions.checkNotNull(databaseProvider.get().sharedChatDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
