/*
 * Creates the CleverTap API object through providesCleverTapApi on the CleverTapModule given at
 * construction, passing the Application fetched from its provider.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CleverTapModule_ProvidesCleverTapApiFactory implements Factory {
  /**
   * The module instance is kept because providesCleverTapApi is called on it rather than
   * statically.
   */
  public final CleverTapModule module;

  public final Provider<Application> applicationProvider;

  public CleverTapModule_ProvidesCleverTapApiFactory(
      CleverTapModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesCleverTapApi(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
