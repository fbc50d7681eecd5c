/*
 * Assigns an already constructed RewardMenuFragment's app specifics, logger and view model from
 * three providers, since those fields are set after construction rather than passed in.
 */
package io.wondrous.sns.rewards;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RewardMenuFragment_MembersInjector implements MembersInjector<RewardMenuFragment> {
    public final Provider<SnsAppSpecifics> appSpecificsProvider;

    public final Provider<SnsLogger> loggerProvider;

    public final Provider<RewardsMenuViewModel> viewModelProvider;

    public RewardMenuFragment_MembersInjector(Provider<SnsAppSpecifics> appSpecificsProvider,
            Provider<SnsLogger> loggerProvider, Provider<RewardsMenuViewModel> viewModelProvider) {
        this.appSpecificsProvider = appSpecificsProvider;
        this.loggerProvider = loggerProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(RewardMenuFragment instance) {
        // Each call asks the providers again and overwrites the fields, so injecting the same
        // fragment twice replaces all three values.
        instance.appSpecifics = appSpecificsProvider.get();
        instance.logger = loggerProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
}
