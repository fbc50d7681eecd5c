/*
 * injectMembers accepts any Object and casts it to SignupFollowupActivity; other types throw
 * ClassCastException.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class SignupFollowupActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    SignupFollowupActivity activity = (SignupFollowupActivity) o;
    throw null;
  }
}
