/*
 * Raw MembersInjector; injectMembers casts whatever Object it gets to FacebookLoginActivity.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class FacebookLoginActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    FacebookLoginActivity activity = (FacebookLoginActivity) o;
    throw null;
  }
}
