/*
 * Implements Dagger's MembersInjector for LuvRecentFeedFragment, the hook Dagger calls to inject
 * its members.
 */
package com.obbevio.luv;

import dagger.MembersInjector;

public final class LuvRecentFeedFragment_MembersInjector implements MembersInjector<LuvRecentFeedFragment> {

  @Override
  public void injectMembers(LuvRecentFeedFragment instance) {
    throw null;
  }
}
