/*
 * Supplies the SqlBrite object by handing the injected ContentResolver to ApplicationModule
 * whenever get is called.
 */
package com.obbevio.di.graph.module;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSqlBriteFactory
  implements Factory
{
  public final Provider<ContentResolver> contentResolverProvider;
  
  public ApplicationModule_ProvideSqlBriteFactory(Provider<ContentResolver> contentResolverProvider)
  {
    this.contentResolverProvider = contentResolverProvider;
  }
  
  @Override
  public Object get()
  {
    // The ContentResolver is fetched from its provider on each call, and a null module result
    // throws NullPointerException.
    return Preconditions.checkNotNull(ApplicationModule.provideSqlBrite(contentResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
