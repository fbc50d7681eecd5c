/*
 * Implements Dagger's MembersInjector for TaggedTabsFragment, casting the given instance to that
 * type.
 */
package com.obbevio.fragment;

import dagger.MembersInjector;

public final class TaggedTabsFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    TaggedTabsFragment fragment = (TaggedTabsFragment) instance;
    throw null;
  }
}
