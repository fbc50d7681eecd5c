/*
 * Wraps the injected ContentResolver through ApplicationModule's providesBriteContentResolver3
 * each time get is called, keeping no state besides the provider.
 */
package com.obbevio.di.graph.module;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBriteContentResolver3Factory
  implements Factory
{
  public final Provider<ContentResolver> contentResolverProvider;
  
  public ApplicationModule_ProvidesBriteContentResolver3Factory(Provider<ContentResolver> contentResolverProvider)
  {
    this.contentResolverProvider = contentResolverProvider;
  }
  
  @Override
  public Object get()
  {
    // The resolver is looked up on each call, and a null wrapper fails with NullPointerException.
    return Preconditions.checkNotNull(ApplicationModule.providesBriteContentResolver3(contentResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
