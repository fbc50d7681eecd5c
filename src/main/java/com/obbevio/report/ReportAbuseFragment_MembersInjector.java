/*
 * Dagger members injector for ReportAbuseFragment, the type Dagger uses to fill its injected
 * fields.
 */
package com.obbevio.report;

import dagger.MembersInjector;

public final class ReportAbuseFragment_MembersInjector implements MembersInjector<ReportAbuseFragment> {

  @Override
  public void injectMembers(ReportAbuseFragment instance) {
    throw null;
  }
}
