/*
 * Dagger members injector for ProfilePetsFragment; injectMembers casts its untyped argument, so
 * any other type raises ClassCastException.
 */
package com.obbevio.profile.pets;

import dagger.MembersInjector;

public final class ProfilePetsFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ProfilePetsFragment fragment = (ProfilePetsFragment) instance;
    throw null;
  }
}
