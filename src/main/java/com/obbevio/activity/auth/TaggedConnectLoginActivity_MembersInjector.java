/*
 * MembersInjector without a type argument; injectMembers casts the given Object to
 * TaggedConnectLoginActivity first.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class TaggedConnectLoginActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    TaggedConnectLoginActivity activity = (TaggedConnectLoginActivity) o;
    throw null;
  }
}
