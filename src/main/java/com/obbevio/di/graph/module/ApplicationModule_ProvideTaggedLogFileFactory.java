/*
 * Resolves the Application and asks ApplicationModule for the tagged log file, returning whatever
 * the module gives back.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTaggedLogFileFactory
  implements Factory
{
  public final Provider<Application> applicationProvider;
  
  public ApplicationModule_ProvideTaggedLogFileFactory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  @Nullable
  public Object get()
  {
    // get is marked @Nullable and does no null check, so callers must handle a null result.
    return ApplicationModule.provideTaggedLogFile(applicationProvider.get());
  }
}
