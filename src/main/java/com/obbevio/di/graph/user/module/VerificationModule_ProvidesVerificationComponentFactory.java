/*
 * Builds the VerificationComponent by calling the instance method providesVerificationComponent on
 * a held VerificationModule. It feeds that method four values drawn from injected providers: the
 * API library, the Zoom UI customization, the host API and the license key text. Each get()
 * queries all four providers again, so reuse of those values depends on their own bindings.
 */
package com.obbevio.di.graph.user.module;

import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.zoom.model.ZoomUiCustomization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.di.VerificationComponent;

import javax.inject.Provider;

public final class VerificationModule_ProvidesVerificationComponentFactory implements Factory<VerificationComponent> {
  /**
   * Unlike the static-module factories, this needs the module instance, because the provides
   * method is not static.
   */
  public final VerificationModule module;

  public final Provider<TmgApiLibrary> apiLibraryProvider;

  public final Provider<ZoomUiCustomization> zoomCustomizationProvider;

  public final Provider<VerificationHostApi> hostApiProvider;

  public final Provider<String> licenseKeyTextProvider;

  public VerificationModule_ProvidesVerificationComponentFactory(VerificationModule module,
      Provider<TmgApiLibrary> apiLibraryProvider,
      Provider<ZoomUiCustomization> zoomCustomizationProvider,
      Provider<VerificationHostApi> hostApiProvider,
      Provider<String> licenseKeyTextProvider) {
    this.module = module;
    this.apiLibraryProvider = apiLibraryProvider;
    this.zoomCustomizationProvider = zoomCustomizationProvider;
    this.hostApiProvider = hostApiProvider;
    this.licenseKeyTextProvider = licenseKeyTextProvider;
  }

  @Override
  public VerificationComponent get() {
    // Arguments are evaluated left to right, so the providers are queried in the order library,
    // customization, host API, then license key. A null component throws NullPointerException.
    return Preconditions.checkNotNull(module.providesVerificationComponent(apiLibraryProvider.get(), zoomCustomizationProvider.get(), hostApiProvider.get(), licenseKeyTextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
