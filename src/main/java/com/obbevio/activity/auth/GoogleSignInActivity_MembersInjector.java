/*
 * injectMembers takes an untyped Object and casts it to GoogleSignInActivity before anything else.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class GoogleSignInActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    GoogleSignInActivity activity = (GoogleSignInActivity) o;
    throw null;
  }
}
