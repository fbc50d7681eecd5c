/*
 * Builds a ZoomNavigator from an identifier, a license text and a UI customization, each taken
 * from its provider only when get() runs, not when the factory is made.
 */
package com.selvetor.verification.zoom.navigation;

import com.selvetor.verification.zoom.model.ZoomUiCustomization;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ZoomNavigator_Factory implements Factory<ZoomNavigator> {
  /**
   * This and licenseTextProvider are both Provider<String>, so swapping them at the constructor
   * still compiles.
   */
  public final Provider<String> identifierProvider;

  public final Provider<String> licenseTextProvider;

  public final Provider<ZoomUiCustomization> customizationProvider;

  public ZoomNavigator_Factory(Provider<String> identifierProvider,
      Provider<String> licenseTextProvider,
      Provider<ZoomUiCustomization> customizationProvider) {
    this.identifierProvider = identifierProvider;
    this.licenseTextProvider = licenseTextProvider;
    this.customizationProvider = customizationProvider;
  }

  @Override
  public ZoomNavigator get() {
    // A new navigator on each call; the component keeps the one it needs.
    return new ZoomNavigator(identifierProvider.get(), licenseTextProvider.get(), customizationProvider.get());
  }
}
