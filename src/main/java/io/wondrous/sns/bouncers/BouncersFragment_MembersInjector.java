/*
 * Dagger members injector for BouncersFragment; injectMembers first casts the given object to that
 * fragment type.
 */
package io.wondrous.sns.bouncers;

import dagger.MembersInjector;

public final class BouncersFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    BouncersFragment fragment = (BouncersFragment) instance;
    throw null;
  }
}
