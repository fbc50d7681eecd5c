/*
 * Dagger members injector for BonusView. It does not assign a field; it hands the preference from
 * its provider to the view's initView method.
 */
package io.wondrous.sns.bonus.view;

import dagger.MembersInjector;

import io.wondrous.sns.bonus.StreamerBonusProgressPreference;

import javax.inject.Provider;

public final class BonusView_MembersInjector implements MembersInjector<BonusView> {
  /**
   * No constructor sets this field, so it must be assigned before injectMembers runs. get is
   * called once per injection.
   */
  public Provider<StreamerBonusProgressPreference> streamerBonusProgressPreferenceProvider;

  @Override
  public void injectMembers(BonusView instance) {
    injectStreamerBonusProgressPreference(
        instance, streamerBonusProgressPreferenceProvider.get());
  }

  public static void injectStreamerBonusProgressPreference(
      BonusView instance, StreamerBonusProgressPreference streamerBonusProgressPreference) {
    instance.initView(streamerBonusProgressPreference);
  }
}
