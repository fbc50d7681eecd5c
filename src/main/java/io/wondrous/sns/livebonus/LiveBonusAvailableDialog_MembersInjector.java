/*
 * Dagger members injector for LiveBonusAvailableDialog; it takes a dialog instance in
 * injectMembers and holds no providers.
 */
package io.wondrous.sns.livebonus;

import dagger.MembersInjector;

public final class LiveBonusAvailableDialog_MembersInjector implements MembersInjector<LiveBonusAvailableDialog> {
  @Override
  public void injectMembers(LiveBonusAvailableDialog instance) {
    throw null;
  }
}
