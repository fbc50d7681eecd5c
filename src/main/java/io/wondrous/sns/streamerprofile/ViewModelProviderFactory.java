/*
 * Builds either a StreamerProfileViewModel or a ToolsMenuViewModel on each get call, from fifteen
 * javax.inject providers given at construction. The constructor only stores the providers, so
 * nothing is resolved until get. get then calls get on all fifteen in argument order and passes
 * the results to the chosen constructor. The same fields feed both view models by position, so in
 * the ToolsMenuViewModel branch a field's name does not describe what it supplies. There, the
 * casts decide which type each provider must hold.
 */
package io.wondrous.sns.streamerprofile;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase;
import io.wondrous.sns.challenges.usecase.ChallengesGetUseCase;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.di.SnsRepositoryProvider;
import io.wondrous.sns.economy.SnsEconomy;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase;
import io.wondrous.sns.inventory.UserVipTierUseCase;
import io.wondrous.sns.streamerprofile.notifications.ProfileNotificationsUseCase;
import io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase;
import io.wondrous.sns.toolsmenu.ToolsMenuViewModel;

import java.util.List;

import sns.live.subs.data.SubscriptionsRepository;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.tracker.SnsTracker;

import dagger.internal.Factory;

/**
 * Factory that builds a new view model on every get() call. Nothing here keeps or reuses an
 * instance it has built.
 */
public final class ViewModelProviderFactory implements Factory {
    // 0 builds a StreamerProfileViewModel, any other value a ToolsMenuViewModel from the same providers.
    public final int id;
    /**
     * The fifteen provider fields are typed only as raw javax.inject.Provider. The casts in get
     * are the only check on what each one returns, and a mismatch shows up as a ClassCastException
     * when get runs, not at construction.
     */
    public final javax.inject.Provider battlesRepository;
    public final javax.inject.Provider configRepository;
    public final javax.inject.Provider favoritesPushRemoteSettingsUseCase;
    public final javax.inject.Provider isUserSubscribedToCurrentUserUseCase;
    public final javax.inject.Provider levelBadgeSourceUseCase;
    public final javax.inject.Provider metadataRepository;
    public final javax.inject.Provider profileNotificationsUseCase;
    public final javax.inject.Provider profileRepository;
    public final javax.inject.Provider relationsRepository;
    public final javax.inject.Provider reportBroadcasterUseCase;
    public final javax.inject.Provider rxSource;
    public final javax.inject.Provider snsFeatures;
    public final javax.inject.Provider streamerProfileArgs;
    public final javax.inject.Provider subscriptionsRepository;
    public final javax.inject.Provider videoRepository;

    /**
     * Three parameters are declared as SnsRepositoryProvider or SnsDataRepositoryProvider yet
     * stored in Provider fields, so those types must themselves be providers. The trailing int
     * becomes id and must match the providers passed in, since id 0 and any other value read the
     * same fields as different types.
     */
    public ViewModelProviderFactory(SnsRepositoryProvider metadataRepository, javax.inject.Provider videoRepository, javax.inject.Provider battlesRepository, javax.inject.Provider rxSource, SnsRepositoryProvider profileRepository, javax.inject.Provider configRepository, javax.inject.Provider relationsRepository, javax.inject.Provider levelBadgeSourceUseCase, javax.inject.Provider reportBroadcasterUseCase, SnsDataRepositoryProvider subscriptionsRepository, javax.inject.Provider snsFeatures, javax.inject.Provider profileNotificationsUseCase, javax.inject.Provider favoritesPushRemoteSettingsUseCase, javax.inject.Provider isUserSubscribedToCurrentUserUseCase, javax.inject.Provider streamerProfileArgs, int i) {
        this.id = i;
        this.metadataRepository = metadataRepository;
        this.videoRepository = videoRepository;
        this.battlesRepository = battlesRepository;
        this.rxSource = rxSource;
        this.profileRepository = profileRepository;
        this.configRepository = configRepository;
        this.relationsRepository = relationsRepository;
        this.levelBadgeSourceUseCase = levelBadgeSourceUseCase;
        this.reportBroadcasterUseCase = reportBroadcasterUseCase;
        this.subscriptionsRepository = subscriptionsRepository;
        this.snsFeatures = snsFeatures;
        this.profileNotificationsUseCase = profileNotificationsUseCase;
        this.favoritesPushRemoteSettingsUseCase = favoritesPushRemoteSettingsUseCase;
        this.isUserSubscribedToCurrentUserUseCase = isUserSubscribedToCurrentUserUseCase;
        this.streamerProfileArgs = streamerProfileArgs;
    }

    @Override
    public final Object get() {
        // Fields are copied to locals before the switch. Each branch then resolves every provider
        // once per call, so a provider that creates new objects yields fresh dependencies for
        // every view model built.
        int i = this.id;
        javax.inject.Provider streamerProfileArgs = this.streamerProfileArgs;
        javax.inject.Provider isUserSubscribedToCurrentUserUseCase = this.isUserSubscribedToCurrentUserUseCase;
        javax.inject.Provider favoritesPushRemoteSettingsUseCase = this.favoritesPushRemoteSettingsUseCase;
        javax.inject.Provider profileNotificationsUseCase = this.profileNotificationsUseCase;
        javax.inject.Provider snsFeatures = this.snsFeatures;
        javax.inject.Provider subscriptionsRepository = this.subscriptionsRepository;
        javax.inject.Provider reportBroadcasterUseCase = this.reportBroadcasterUseCase;
        javax.inject.Provider levelBadgeSourceUseCase = this.levelBadgeSourceUseCase;
        javax.inject.Provider relationsRepository = this.relationsRepository;
        javax.inject.Provider configRepository = this.configRepository;
        javax.inject.Provider profileRepository = this.profileRepository;
        javax.inject.Provider rxSource = this.rxSource;
        javax.inject.Provider battlesRepository = this.battlesRepository;
        javax.inject.Provider videoRepository = this.videoRepository;
        javax.inject.Provider metadataRepository = this.metadataRepository;
        switch (i) {
            case 0:
                // Providers are resolved in the same order as the factory's constructor
                // parameters, and each cast matches the field's name.
                return new StreamerProfileViewModel((MetadataRepository) metadataRepository.get(), (VideoRepository) videoRepository.get(), (BattlesRepository) battlesRepository.get(), (RxSchedulers) rxSource.get(), (ProfileRepository) profileRepository.get(), (ConfigRepository) configRepository.get(), (RelationsRepository) relationsRepository.get(), (LevelBadgeSourceUseCase) levelBadgeSourceUseCase.get(), (ReportBroadcasterUseCase) reportBroadcasterUseCase.get(), (SubscriptionsRepository) subscriptionsRepository.get(), (SnsFeatures) snsFeatures.get(), (ProfileNotificationsUseCase) profileNotificationsUseCase.get(), (FavoritesPushRemoteSettingsUseCase) favoritesPushRemoteSettingsUseCase.get(), (IsUserSubscribedToCurrentUserUseCase) isUserSubscribedToCurrentUserUseCase.get(), (StreamerProfileArgs) streamerProfileArgs.get());
            default:
                // Here fields supply other types by position: videoRepository yields a
                // ConfigRepository, battlesRepository SnsFeatures, rxSource an
                // SnsProfileRepository, snsFeatures a String, profileNotificationsUseCase a
                // Boolean and streamerProfileArgs an SnsTracker, among others. The Boolean is
                // unboxed with booleanValue, so a provider returning null there throws
                // NullPointerException.
                return new ToolsMenuViewModel((MetadataRepository) metadataRepository.get(), (ConfigRepository) videoRepository.get(), (SnsFeatures) battlesRepository.get(), (SnsProfileRepository) rxSource.get(), (InventoryRepository) profileRepository.get(), (UserVipTierUseCase) configRepository.get(), (ChallengesGetUseCase) relationsRepository.get(), (SubscriptionsRepository) levelBadgeSourceUseCase.get(), (SnsAppSpecifics) reportBroadcasterUseCase.get(), (SnsEconomy) subscriptionsRepository.get(), (String) snsFeatures.get(), ((Boolean) profileNotificationsUseCase.get()).booleanValue(), (List) favoritesPushRemoteSettingsUseCase.get(), (SnsClock) isUserSubscribedToCurrentUserUseCase.get(), (SnsTracker) streamerProfileArgs.get());
        }
    }
}
