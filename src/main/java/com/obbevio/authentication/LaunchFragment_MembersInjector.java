/*
 * Declares the Dagger members-injection hook for LaunchFragment, with no providers held and no
 * fields assigned.
 */
package com.obbevio.authentication;

import dagger.MembersInjector;

public final class LaunchFragment_MembersInjector implements MembersInjector<LaunchFragment> {
  public LaunchFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(LaunchFragment instance) {
      throw null;
  }
}
