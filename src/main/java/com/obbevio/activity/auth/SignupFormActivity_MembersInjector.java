package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class SignupFormActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    // A non-SignupFormActivity argument fails here with ClassCastException.
    SignupFormActivity activity = (SignupFormActivity) o;
    throw null;
  }
}
