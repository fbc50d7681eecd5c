/*
 * Raw-typed MembersInjector; injectMembers accepts any Object and casts it to
 * AuthenticationActivity first.
 */
package com.obbevio.activity;

import dagger.MembersInjector;

public final class AuthenticationActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    AuthenticationActivity activity = (AuthenticationActivity) o;
    throw null;
  }
}
