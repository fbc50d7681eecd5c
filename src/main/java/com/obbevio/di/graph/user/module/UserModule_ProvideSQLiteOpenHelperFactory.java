/*
 * Creates an SQLiteOpenHelper from a String and a Context through
 * UserModule.provideSQLiteOpenHelper, resolving both providers on each get(). The helper type is
 * what UserModule_ProvideTaggedProviderComponentFactory takes.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSQLiteOpenHelperFactory implements Factory<SQLiteOpenHelper> {
  public final Provider<String> stringValue;

  public final Provider<Context> context;

  public UserModule_ProvideSQLiteOpenHelperFactory(Provider<String> stringValue, Provider<Context> context) {
    this.stringValue = stringValue;
    this.context = context;
  }

  @Override
  public SQLiteOpenHelper get() {
    // Throws NullPointerException if the module method returns no helper.
    return Preconditions.checkNotNull(UserModule.provideSQLiteOpenHelper(stringValue.get(), context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
