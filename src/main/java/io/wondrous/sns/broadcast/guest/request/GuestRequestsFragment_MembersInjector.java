/*
 * Implements Dagger's MembersInjector contract for GuestRequestsFragment, the hook Dagger uses for
 * that fragment's field injection.
 */
package io.wondrous.sns.broadcast.guest.request;

import dagger.MembersInjector;

public final class GuestRequestsFragment_MembersInjector implements MembersInjector<GuestRequestsFragment> {

  @Override
  public void injectMembers(GuestRequestsFragment instance) {
    throw null;
  }
}
