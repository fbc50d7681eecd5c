/*
 * Supplies the Zoom license key string from the held VerificationModule's instance method
 * providesZoomLicenseKeyText on each get().
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationModule_ProvidesZoomLicenseKeyTextFactory implements Factory<String> {
  public final VerificationModule module;

  public VerificationModule_ProvidesZoomLicenseKeyTextFactory(VerificationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null key throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesZoomLicenseKeyText(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
