/*
 * Supplies the RelaxPrivacyHelper on every get call by resolving a SharedPreferencesFactory and a
 * StatLogger from their providers and passing both to ApplicationModule.
 */
package com.obbevio.di.graph.module;

import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.util.analytics.prompt.StatLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRelaxPrivacyHelperFactory
  implements Factory
{
  public final Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
  public final Provider<StatLogger> statLoggerProvider;
  
  /**
   * Argument order must match the module method: the preferences factory provider first, the stat
   * logger provider second.
   */
  public ApplicationModule_ProvideRelaxPrivacyHelperFactory(Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider, Provider<StatLogger> statLoggerProvider)
  {
    this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
    this.statLoggerProvider = statLoggerProvider;
  }
  
  @Override
  public Object get()
  {
    // A null from the module becomes a NullPointerException instead of a null dependency.
    return Preconditions.checkNotNull(ApplicationModule.provideRelaxPrivacyHelper(sharedPreferencesFactoryProvider.get(), statLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
