/*
 * injectMembers takes any Object and casts it to TaggedAuthActivity; a non-matching object throws
 * ClassCastException.
 */
package com.obbevio.activity;

import dagger.MembersInjector;

public final class TaggedAuthActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    TaggedAuthActivity activity = (TaggedAuthActivity) o;
    throw null;
  }
}
