/*
 * MembersInjector without a type argument; injectMembers casts the given Object to
 * PhoneNumberSignupActivity first.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class PhoneNumberSignupActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    PhoneNumberSignupActivity activity = (PhoneNumberSignupActivity) o;
    throw null;
  }
}
