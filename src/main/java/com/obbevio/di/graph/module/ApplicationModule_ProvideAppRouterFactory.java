/*
 * Supplies the app router by handing the Application from applicationProvider to
 * ApplicationModule.provideAppRouter.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppRouterFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideAppRouterFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // The Application is fetched on every call. A null router from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppRouter(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
