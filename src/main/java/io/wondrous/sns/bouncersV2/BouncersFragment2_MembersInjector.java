/*
 * Dagger members injector for BouncersFragment2; injectMembers first casts the given object to
 * that fragment type.
 */
package io.wondrous.sns.bouncersV2;

import dagger.MembersInjector;

public final class BouncersFragment2_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    BouncersFragment2 fragment = (BouncersFragment2) instance;
    throw null;
  }
}
