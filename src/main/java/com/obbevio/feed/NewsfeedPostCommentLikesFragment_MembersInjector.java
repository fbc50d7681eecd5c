/*
 * Declares the Dagger MembersInjector type for NewsfeedPostCommentLikesFragment instances.
 */
package com.obbevio.feed;

import dagger.MembersInjector;

public final class NewsfeedPostCommentLikesFragment_MembersInjector
    implements MembersInjector<NewsfeedPostCommentLikesFragment> {
  @Override
  public void injectMembers(NewsfeedPostCommentLikesFragment instance) {
    throw null;
  }
}
