/*
 * Dagger members injector for ProfileMainFragment; injectMembers casts its untyped argument, so
 * any other type raises ClassCastException.
 */
package com.obbevio.profile.main;

import dagger.MembersInjector;

public final class ProfileMainFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ProfileMainFragment fragment = (ProfileMainFragment) instance;
    throw null;
  }
}
