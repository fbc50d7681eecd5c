/*
 * Implements Dagger's MembersInjector contract for BroadcastUnsupportedFragment, the hook Dagger
 * uses for injecting that fragment's fields.
 */
package io.wondrous.sns.broadcast.unsupported;

import dagger.MembersInjector;

public final class BroadcastUnsupportedFragment_MembersInjector implements MembersInjector<BroadcastUnsupportedFragment> {

  @Override
  public void injectMembers(BroadcastUnsupportedFragment instance) {
    throw null;
  }
}
