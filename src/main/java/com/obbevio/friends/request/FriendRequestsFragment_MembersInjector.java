/*
 * Declares a Dagger MembersInjector for FriendRequestsFragment; injectMembers consists of a single
 * throw null statement.
 */
package com.obbevio.friends.request;

import dagger.MembersInjector;

public final class FriendRequestsFragment_MembersInjector implements MembersInjector<FriendRequestsFragment> {

  @Override
  public void injectMembers(FriendRequestsFragment instance) {
    throw null;
  }
}
