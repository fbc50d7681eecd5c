/*
 * Dagger members injector for LiveToolsDialogFragment; it takes a fragment instance in
 * injectMembers and holds no providers.
 */
package io.wondrous.sns.livetools;

import dagger.MembersInjector;

public final class LiveToolsDialogFragment_MembersInjector implements MembersInjector<LiveToolsDialogFragment> {
  @Override
  public void injectMembers(LiveToolsDialogFragment instance) {
    throw null;
  }
}
