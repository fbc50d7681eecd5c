/*
 * Supplies a ContentResolver by passing the Application from applicationProvider to
 * ApplicationModule.provideContentResolver.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContentResolverFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContentResolverFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Each call repeats the Application lookup and the module call, since nothing is stored. A
    // null resolver raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApplicationModule.provideContentResolver(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
