/*
 * Raw MembersInjector whose injectMembers casts the passed Object to ReactivationActivity.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class ReactivationActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    ReactivationActivity activity = (ReactivationActivity) o;
    throw null;
  }
}
