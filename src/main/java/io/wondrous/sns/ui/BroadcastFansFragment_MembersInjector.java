/*
 * Dagger members injector for BroadcastFansFragment, whose injectMembers throws a
 * NullPointerException on every call.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

public final class BroadcastFansFragment_MembersInjector implements MembersInjector<BroadcastFansFragment> {
  @Override
  public void injectMembers(BroadcastFansFragment instance) {
    throw null;
  }
}
