/*
 * Dagger MembersInjector for TaggedProvider; injectMembers casts the given object to
 * TaggedProvider.
 */
package com.obbevio.provider;

import dagger.MembersInjector;

public final class TaggedProvider_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    TaggedProvider provider = (TaggedProvider) instance;
    throw null;
  }

}
