/*
 * Produces stickers from ApplicationModule using the Application and a BitmapCache. Both are drawn
 * from their providers on every get call, and this class holds nothing but the two providers.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import com.obbevio.util.image.BitmapCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStickersFactory
  implements Factory
{
  public final Provider<Application> applicationProvider;
  public final Provider<BitmapCache> bitmapCacheProvider;
  
  /**
   * The Application provider comes first and the BitmapCache provider second, matching the module
   * call.
   */
  public ApplicationModule_ProvideStickersFactory(Provider<Application> applicationProvider, Provider<BitmapCache> bitmapCacheProvider)
  {
    this.applicationProvider = applicationProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
  }
  
  @Override
  public Object get()
  {
    // A null return from provideStickers is turned into a NullPointerException.
    return Preconditions.checkNotNull(ApplicationModule.provideStickers(applicationProvider.get(), bitmapCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
