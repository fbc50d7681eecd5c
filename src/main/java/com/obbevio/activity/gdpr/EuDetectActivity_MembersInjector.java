/*
 * Implements Dagger's MembersInjector contract for EuDetectActivity; calling injectMembers raises
 * a NullPointerException.
 */
package com.obbevio.activity.gdpr;

import dagger.MembersInjector;

public final class EuDetectActivity_MembersInjector implements MembersInjector<EuDetectActivity> {
  @Override
  public void injectMembers(EuDetectActivity instance) {
    throw null;
  }
}
