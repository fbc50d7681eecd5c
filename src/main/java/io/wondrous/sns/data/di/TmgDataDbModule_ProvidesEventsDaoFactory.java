/*
 * Hands out the events DAO taken from a database obtained through the injected provider on every
 * get call.
 */
package io.wondrous.sns.data.di;

import io.wondrous.sns.data.db.SnsDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataDbModule_ProvidesEventsDaoFactory implements Factory {
  public final Provider<SnsDatabase> databaseProvider;

  public TmgDataDbModule_ProvidesEventsDaoFactory(Provider<SnsDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // A null DAO ends in a NullPointerException with this message instead of being passed on to
    // dependents.
    return Preconditions.checkNotNull(databaseProvider.get().eventsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
