/*
 * Declares the Dagger MembersInjector type for GpsReportLifeCycle, whose injectMembers takes an
 * existing instance.
 */
package com.obbevio.home.hooks;

import dagger.MembersInjector;

public final class GpsReportLifeCycle_MembersInjector implements MembersInjector<GpsReportLifeCycle> {

  @Override
  public void injectMembers(GpsReportLifeCycle instance) {
    throw null;
  }
}
