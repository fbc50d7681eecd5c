/*
 * Implements Dagger's MembersInjector for TaggedFragment, casting the given instance to that type.
 */
package com.obbevio.fragment;

import dagger.MembersInjector;

public final class TaggedFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    TaggedFragment fragment = (TaggedFragment) instance;
    throw null;
  }
}
