/*
 * Dagger members injector for ReportSpamDialog, filling its injected fields.
 */
package com.obbevio.report;

import dagger.MembersInjector;

public final class ReportSpamDialog_MembersInjector implements MembersInjector<ReportSpamDialog> {

  @Override
  public void injectMembers(ReportSpamDialog instance) {
    throw null;
  }
}
