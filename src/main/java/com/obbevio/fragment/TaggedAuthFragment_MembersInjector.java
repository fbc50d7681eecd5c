/*
 * Dagger members injector for TaggedAuthFragment; injectMembers casts its argument to that
 * fragment type.
 */
package com.obbevio.fragment;

import dagger.MembersInjector;

public final class TaggedAuthFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    TaggedAuthFragment fragment = (TaggedAuthFragment) instance;
    throw null;
  }
}
