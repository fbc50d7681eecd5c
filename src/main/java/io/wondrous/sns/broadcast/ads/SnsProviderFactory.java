/*
 * Each get() asks the needed providers again and builds a new instance. The id is checked on every
 * call rather than in the constructor, so a bad id only fails once get() runs.
 */
package io.wondrous.sns.broadcast.ads;

import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.friend.data.SnsFriendRequestUseCase;
import io.wondrous.sns.profile.data.SnsProfileBackfill;
import io.wondrous.sns.profile.source.SnsProfileTmgDataSource;

import javax.inject.Provider;

/**
 * A provider over seven dependencies; the id chooses what get() builds. Id 4 is the TMG profile
 * data source, from the profile repository, the backfill and the friend request use case.
 */
public final class SnsProviderFactory implements Provider<Object> {
    private final Provider profileRepositoryProvider;
    private final Provider privacyModuleProvider;
    private final Provider backfillProvider;
    private final Provider friendRequestUseCaseProvider;
    private final Provider chatRepositoryProvider;
    private final Provider blockRepositoryProvider;
    private final Provider dataRepositoryProvider;
    /**
     * Read only in get() and never changed, so one factory always builds the same kind of object.
     */
    private final int id;

    public SnsProviderFactory(Provider profileRepositoryProvider, Provider privacyModuleProvider,
            Provider backfillProvider, Provider friendRequestUseCaseProvider, Provider chatRepositoryProvider,
            Provider blockRepositoryProvider, Provider dataRepositoryProvider, int id) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.privacyModuleProvider = privacyModuleProvider;
        this.backfillProvider = backfillProvider;
        this.friendRequestUseCaseProvider = friendRequestUseCaseProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.blockRepositoryProvider = blockRepositoryProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 4) {
            // The arguments go in the order repository, backfill, use case. Each cast throws
            // ClassCastException if its provider yields another type.
            return new SnsProfileTmgDataSource(
                    (SnsProfileRepository) profileRepositoryProvider.get(),
                    (SnsProfileBackfill) backfillProvider.get(),
                    (SnsFriendRequestUseCase) friendRequestUseCaseProvider.get());
        }
        // For example, an id of 3 throws here with the message "Unknown provider id 3".
        throw new IllegalArgumentException("Unknown provider id " + id);
    }
}
