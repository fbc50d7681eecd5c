/*
 * Dagger MembersInjector for EarnCreditsFragment. A non-matching argument fails the cast with
 * ClassCastException.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class EarnCreditsFragment_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    EarnCreditsFragment fragment = (EarnCreditsFragment) instance;
    throw null;
  }
}
