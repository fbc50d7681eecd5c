/*
 * Declares the Dagger MembersInjector type for AnalyticsAdsLifeCycle, whose injectMembers takes an
 * existing instance.
 */
package com.obbevio.home.hooks;

import dagger.MembersInjector;

public final class AnalyticsAdsLifeCycle_MembersInjector implements MembersInjector<AnalyticsAdsLifeCycle> {

  @Override
  public void injectMembers(AnalyticsAdsLifeCycle instance) {
    throw null;
  }
}
