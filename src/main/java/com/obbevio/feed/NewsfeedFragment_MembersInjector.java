/*
 * Declares the Dagger MembersInjector type for NewsfeedFragment instances.
 */
package com.obbevio.feed;

import dagger.MembersInjector;

public final class NewsfeedFragment_MembersInjector implements MembersInjector<NewsfeedFragment> {
  @Override
  public void injectMembers(NewsfeedFragment instance) {
    throw null;
  }
}
