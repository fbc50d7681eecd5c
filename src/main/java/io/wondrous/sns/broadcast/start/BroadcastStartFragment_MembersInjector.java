/*
 * Implements Dagger's MembersInjector contract for BroadcastStartFragment, the hook Dagger uses
 * for that fragment's field injection.
 */
package io.wondrous.sns.broadcast.start;

import dagger.MembersInjector;

public final class BroadcastStartFragment_MembersInjector implements MembersInjector<BroadcastStartFragment> {

  @Override
  public void injectMembers(BroadcastStartFragment instance) {
    throw null;
  }
}
