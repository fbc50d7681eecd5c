/*
 * Builds the SnsDatabase by passing the provider's context to TmgDataDbModule.provideSnsDatabase;
 * SnsDatabase is the type the DAO factories here read their DAOs from.
 */
package io.wondrous.sns.data.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataDbModule_ProvidesRoomDatabaseFactory implements Factory {
  public final Provider<Context> contextProvider;

  public TmgDataDbModule_ProvidesRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // provideSnsDatabase runs again on every get, and a null result fails with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(TmgDataDbModule.provideSnsDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
