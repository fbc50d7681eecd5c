package io.wondrous.sns.bonus.payout;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.StreamerBonusRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a StreamerBonusPayoutDialogHelper from four providers: the payout
 * request info preference, the bonus repository, the config repository and the app specifics.
 * Every get() call reads each provider and passes the results to a new helper.
 */
public final class StreamerBonusPayoutDialogHelper_Factory implements Factory {
  public final Provider<BonusPayoutRequestInfoPreference> bonusPayoutRequestInfoPreference;

  public final Provider<StreamerBonusRepository> streamerBonusRepository;

  public final Provider<ConfigRepository> configRepository;

  public final Provider<SnsAppSpecifics> appSpecifics;

  public StreamerBonusPayoutDialogHelper_Factory(
      Provider<BonusPayoutRequestInfoPreference> bonusPayoutRequestInfoPreference,
      Provider<StreamerBonusRepository> streamerBonusRepository,
      Provider<ConfigRepository> configRepository, Provider<SnsAppSpecifics> appSpecifics) {
    this.bonusPayoutRequestInfoPreference = bonusPayoutRequestInfoPreference;
    this.streamerBonusRepository = streamerBonusRepository;
    this.configRepository = configRepository;
    this.appSpecifics = appSpecifics;
  }

  @Override
  public Object get() {
    // Arguments are passed in the helper constructor's order. Each one has a distinct type, so
    // reordering them here would not compile.
    return new StreamerBonusPayoutDialogHelper(this.bonusPayoutRequestInfoPreference.get(), this.streamerBonusRepository.get(), this.configRepository.get(), this.appSpecifics.get());
  }
}
