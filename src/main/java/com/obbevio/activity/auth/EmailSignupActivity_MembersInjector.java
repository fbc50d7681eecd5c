package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class EmailSignupActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    // A non-EmailSignupActivity argument fails here with ClassCastException.
    EmailSignupActivity activity = (EmailSignupActivity) o;
    throw null;
  }
}
