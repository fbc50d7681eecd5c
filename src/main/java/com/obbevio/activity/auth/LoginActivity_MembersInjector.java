/*
 * Raw-typed MembersInjector that casts its argument to LoginActivity in injectMembers.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    LoginActivity activity = (LoginActivity) o;
    throw null;
  }
}
