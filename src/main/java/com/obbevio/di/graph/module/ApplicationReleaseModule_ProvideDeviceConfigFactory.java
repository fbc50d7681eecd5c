/*
 * Supplies the device config from ApplicationReleaseModule, passing it the Context fetched from
 * the provider on each get call.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationReleaseModule_ProvideDeviceConfigFactory
  implements Factory
{
  public final Provider<Context> contextProvider;
  
  public ApplicationReleaseModule_ProvideDeviceConfigFactory(Provider<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  @Override
  public Object get()
  {
    // checkNotNull turns a null config into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ApplicationReleaseModule.provideDeviceConfig(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
