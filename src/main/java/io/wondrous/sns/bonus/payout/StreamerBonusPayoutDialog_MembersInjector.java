/*
 * Dagger members injector for StreamerBonusPayoutDialog; injectMembers casts the Object it
 * receives to that dialog type.
 */
package io.wondrous.sns.bonus.payout;

import dagger.MembersInjector;

public final class StreamerBonusPayoutDialog_MembersInjector implements MembersInjector {
  public StreamerBonusPayoutDialog_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    StreamerBonusPayoutDialog instance = (StreamerBonusPayoutDialog) o;
    throw null;
  }
}
