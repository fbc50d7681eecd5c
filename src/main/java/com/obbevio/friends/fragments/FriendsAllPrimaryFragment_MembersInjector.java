/*
 * Implements Dagger's MembersInjector. injectMembers casts the instance to
 * FriendsAllPrimaryFragment, so any other type fails with a ClassCastException.
 */
package com.obbevio.friends.fragments;

import dagger.MembersInjector;

public final class FriendsAllPrimaryFragment_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    FriendsAllPrimaryFragment fragment = (FriendsAllPrimaryFragment) instance;
    throw null;
  }

}
