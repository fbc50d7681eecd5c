/*
 * Builds a ZoomUiCustomization by passing the Application from the injected provider to the held
 * VerificationModule's instance method providesZoomCustomization on each get().
 */
package com.obbevio.di.graph.user.module;

import android.app.Application;

import com.selvetor.verification.zoom.model.ZoomUiCustomization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationModule_ProvidesZoomCustomizationFactory implements Factory<ZoomUiCustomization> {
  public final VerificationModule module;

  public final Provider<Application> applicationProvider;

  public VerificationModule_ProvidesZoomCustomizationFactory(VerificationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZoomUiCustomization get() {
    // The Application is fetched on every call. A null customization throws NullPointerException
    // with this message instead of being returned.
    return Preconditions.checkNotNull(module.providesZoomCustomization(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
