/*
 * Builds BroadcastContestPreviewViewModel instances for Dagger. The constructor keeps five
 * providers, and each get() pulls one value from every provider in the view model's parameter
 * order (user id, enabled flag, contests repository, config repository, clock) and passes them to
 * a new instance. Nothing is cached, so each call yields a fresh view model.
 */
package io.wondrous.sns.broadcast.contest;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastContestPreviewViewModel_Factory implements Factory<BroadcastContestPreviewViewModel> {

    public final Provider<String> userId;

    public final Provider<Boolean> enabled;

    public final Provider<ContestsRepository> contestsRepository;

    public final Provider<ConfigRepository> configRepository;

    public final Provider<SnsClock> clock;

    public BroadcastContestPreviewViewModel_Factory(Provider<String> userId,
            Provider<Boolean> enabled, Provider<ContestsRepository> contestsRepository,
            Provider<ConfigRepository> configRepository, Provider<SnsClock> clock) {
        this.userId = userId;
        this.enabled = enabled;
        this.contestsRepository = contestsRepository;
        this.configRepository = configRepository;
        this.clock = clock;
    }

    @Override
    public BroadcastContestPreviewViewModel get() {
        // If any provider throws, the exception passes straight out and no view model is created.
        return new BroadcastContestPreviewViewModel(
                this.userId.get(),
                this.enabled.get(),
                this.contestsRepository.get(),
                this.configRepository.get(),
                this.clock.get()
        );
    }
}
