/*
 * Declares the Dagger MembersInjector type for NewsfeedPostActivity instances.
 */
package com.obbevio.feed;

import dagger.MembersInjector;

public final class NewsfeedPostActivity_MembersInjector
    implements MembersInjector<NewsfeedPostActivity> {
  @Override
  public void injectMembers(NewsfeedPostActivity instance) {
    throw null;
  }
}
