/*
 * Declares the Dagger MembersInjector type for NewsfeedPostFragment instances.
 */
package com.obbevio.feed;

import dagger.MembersInjector;

public final class NewsfeedPostFragment_MembersInjector
    implements MembersInjector<NewsfeedPostFragment> {
  @Override
  public void injectMembers(NewsfeedPostFragment instance) {
    throw null;
  }
}
