/*
 * Dagger members injector for BouncersActivity; injectMembers first casts the given object to that
 * activity type.
 */
package io.wondrous.sns.bouncers;

import dagger.MembersInjector;

public final class BouncersActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    BouncersActivity activity = (BouncersActivity) instance;
    throw null;
  }
}
