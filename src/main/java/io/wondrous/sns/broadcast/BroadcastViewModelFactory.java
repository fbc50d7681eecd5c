/*
 * Builds a BroadcastViewModel on demand from forty-one injected providers. The constructor only
 * stores each provider in a field, and nothing is resolved until get(). get() calls get() on every
 * field in declaration order and passes the results by position to the BroadcastViewModel
 * constructor. Each call to get() builds a new view model, and the factory keeps no view-model
 * state of its own. Adding or moving a dependency means changing its field, constructor parameter,
 * assignment and get() argument together, keeping all four in the same position.
 */
package io.wondrous.sns.broadcast;

import com.selvetor.safety.SafetyServiceFactory;
import com.selvetor.sns.features.SnsFeatures;

import dagger.internal.Factory;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.prefs.BattlesViewerOverflowMenuItemsPreference;
import io.wondrous.sns.battles.prefs.BattlesViewerOverflowMenuShownPreference;
import io.wondrous.sns.broadcast.settingsMenu.StreamerEffectsMenuUseCase;
import io.wondrous.sns.broadcast.settingsMenu.StreamerSettingsMenuUseCase;
import io.wondrous.sns.broadcast.streamerButtons.StreamerButtonsUseCase;
import io.wondrous.sns.broadcast.streamerButtons.StreamerOverflowMenuIconUseCase;
import io.wondrous.sns.broadcast.unsupported.IncompatibleFeatureUseCase;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.di.FeatureProvider;
import io.wondrous.sns.di.CoreServiceProvider;
import io.wondrous.sns.di.SnsRepositoryProvider;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase;
import io.wondrous.sns.subscriptions.SubscriberHdStreamPreference;
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager;

import javax.inject.Provider;

import sns.live.subs.data.SubscriptionsRepository;
import sns.profile.edit.modules.ProfileEditFormatterFactory;
import sns.tags.data.SnsTagsRepository;
import sns.vip.notification.VipUpgradeNotificationUseCase;
import sns.vip.upsell.VipUpsellDialogUseCase;
import io.wondrous.sns.tracker.SnsTracker;
import com.meetme.util.time.SnsClock;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * BroadcastViewModel themselves.
 */
public final class BroadcastViewModelFactory implements Factory {

    /**
     * Filled from a CoreServiceProvider argument and resolved first, as the first
     * BroadcastViewModel argument.
     */
    public final Provider<SnsAppSpecifics> appSpecifics;
    public final Provider<BattlesViewerOverflowMenuItemsPreference> battlesOverflowItemsPreference;
    public final Provider<BattlesViewerOverflowMenuShownPreference> battlesOverflowShownPreference;
    /**
     * Fourth argument to BroadcastViewModel. This field and the eight other repository fields
     * filled from SnsRepositoryProvider arguments (broadcast, config, gifts, inventory, metadata,
     * profile, relations, snsProfile) each get their own argument, so they may be backed by
     * different provider objects.
     */
    public final Provider<BouncerRepository> bouncerRepository;
    public final Provider<BroadcastRepository> broadcastRepository;
    public final Provider<ConfigRepository> configRepository;
    /**
     * Seventh argument. Unlike the neighboring repository fields, it arrives already typed as a
     * Provider of ContestsRepository.
     */
    public final Provider<ContestsRepository> contestsRepository;
    public final Provider<SnsFaceUnityAIDownloadManager> faceUnityDownloadManager;
    public final Provider<GiftsRepository> giftsRepository;
    public final Provider<InventoryRepository> inventoryRepository;
    public final Provider<MetadataRepository> metadataRepository;
    /**
     * Twelfth argument, placed between the metadata and polls repositories. Its position must
     * match the constructor order, not grouping by kind.
     */
    public final Provider<BroadcastNotificationsUseCase> broadcastNotificationsUseCase;
    public final Provider<PollsRepository> pollsRepository;
    public final Provider<ProfileRepository> profileRepository;
    public final Provider<RelationsRepository> relationsRepository;
    /**
     * Supplies RxSchedulers and is passed as the sixteenth argument.
     */
    public final Provider<RxSchedulers> rxRepository;
    /**
     * Supplies an SnsClock and is passed as the seventeenth argument. Go by the declared type, not
     * the field name, when tracing what the view model receives.
     */
    public final Provider<SnsClock> imageLoader;
    /**
     * Eighteenth argument. It is the only SnsFeatures source handed to the view model.
     */
    public final Provider<SnsFeatures> features;
    public final Provider<SnsProfileRepository> snsProfileRepository;
    /**
     * Twentieth argument. It is the first of a run of use-case providers whose order in get() has
     * to match the view model's constructor exactly.
     */
    public final Provider<BroadcastSocketLogger> socketLogger;
    public final Provider<StreamerButtonsUseCase> streamerButtonsUseCase;
    public final Provider<StreamerEffectsMenuUseCase> streamerEffectsMenuUseCase;
    public final Provider<StreamerOverflowMenuIconUseCase> streamerOverflowMenuIconUseCase;
    public final Provider<StreamerSettingsMenuUseCase> streamerSettingsMenuUseCase;
    public final Provider<SnsTagsRepository> tagsRepository;
    /**
     * Filled from a FeatureProvider argument and supplies an SnsTracker, passed as the
     * twenty-sixth argument.
     */
    public final Provider<SnsTracker> battlesUseCaseFactory;
    /**
     * Filled from an SnsDataRepositoryProvider argument, as is subscriptionsRepository. They are
     * the twenty-seventh and thirty-fifth arguments.
     */
    public final Provider<VideoRepository> videoRepository;
    public final Provider<ViewerOverflowMenuItemsPreference> viewerOverflowMenuItemsPreference;
    public final Provider<ViewerOverflowMenuShownPreference> viewerOverflowMenuShownPreference;
    public final Provider<InStreamSubscribeButtonAnimationUseCase> inStreamSubscribeButtonAnimationUseCase;
    public final Provider<BattlesCooldownSubscribeButtonAnimationUseCase> battlesCooldownSubscribeButtonAnimationUseCase;
    public final Provider<IncompatibleFeatureUseCase> incompatibleFeatureUseCase;
    /**
     * Filled from a SafetyServiceFactory argument and passed as the thirty-third argument.
     */
    public final Provider<ReportBroadcasterUseCase> reportBroadcasterUseCase;
    public final Provider<StreamerTooltipsUseCase> streamerTooltipsUseCase;
    public final Provider<SubscriptionsRepository> subscriptionsRepository;
    public final Provider<ViewerFirstGiftCooldownUseCase> viewerFirstGiftCooldownUseCase;
    /**
     * Filled from a ProfileEditFormatterFactory argument and passed as the thirty-seventh
     * argument.
     */
    public final Provider<VipUpgradeNotificationUseCase> vipUpgradeNotificationUseCase;
    public final Provider<VipUpsellDialogUseCase> vipUpsellDialogUseCase;
    public final Provider<SubscriberHdStreamPreference> subscriberHdStreamPreference;
    public final Provider<RewardRepository> rewardRepository;
    /**
     * Last field and the forty-first argument. A new dependency added after it must also be
     * appended as the final argument in get().
     */
    public final Provider<BattlesRepository> battlesRepository;

    /**
     * Several parameters have broader declared types (CoreServiceProvider, SnsRepositoryProvider,
     * FeatureProvider, SafetyServiceFactory, SnsDataRepositoryProvider,
     * ProfileEditFormatterFactory) but are stored in Provider fields of a specific type. Each such
     * argument therefore has to be a Provider of that field's type for the assignment to compile.
     * Parameter names follow the field they fill, not the parameter's type. No argument is checked
     * for null here. A null provider only fails later, when get() dereferences it.
     */
    public BroadcastViewModelFactory(CoreServiceProvider appSpecifics, Provider<BattlesViewerOverflowMenuItemsPreference> battlesOverflowItemsPreference, Provider<BattlesViewerOverflowMenuShownPreference> battlesOverflowShownPreference, SnsRepositoryProvider bouncerRepository, SnsRepositoryProvider broadcastRepository, SnsRepositoryProvider configRepository, Provider<ContestsRepository> contestsRepository, Provider<SnsFaceUnityAIDownloadManager> faceUnityDownloadManager, SnsRepositoryProvider giftsRepository, SnsRepositoryProvider inventoryRepository, SnsRepositoryProvider metadataRepository, Provider<BroadcastNotificationsUseCase> broadcastNotificationsUseCase, Provider<PollsRepository> pollsRepository, SnsRepositoryProvider profileRepository, SnsRepositoryProvider relationsRepository, Provider<RxSchedulers> rxRepository, Provider<SnsClock> imageLoader, Provider<SnsFeatures> features, SnsRepositoryProvider snsProfileRepository, Provider<BroadcastSocketLogger> socketLogger, Provider<StreamerButtonsUseCase> streamerButtonsUseCase, Provider<StreamerEffectsMenuUseCase> streamerEffectsMenuUseCase, Provider<StreamerOverflowMenuIconUseCase> streamerOverflowMenuIconUseCase, Provider<StreamerSettingsMenuUseCase> streamerSettingsMenuUseCase, Provider<SnsTagsRepository> tagsRepository, FeatureProvider battlesUseCaseFactory, SnsDataRepositoryProvider videoRepository, Provider<ViewerOverflowMenuItemsPreference> viewerOverflowMenuItemsPreference, Provider<ViewerOverflowMenuShownPreference> viewerOverflowMenuShownPreference, Provider<InStreamSubscribeButtonAnimationUseCase> inStreamSubscribeButtonAnimationUseCase, Provider<BattlesCooldownSubscribeButtonAnimationUseCase> battlesCooldownSubscribeButtonAnimationUseCase, Provider<IncompatibleFeatureUseCase> incompatibleFeatureUseCase, SafetyServiceFactory reportBroadcasterUseCase, Provider<StreamerTooltipsUseCase> streamerTooltipsUseCase, SnsDataRepositoryProvider subscriptionsRepository, Provider<ViewerFirstGiftCooldownUseCase> viewerFirstGiftCooldownUseCase, ProfileEditFormatterFactory vipUpgradeNotificationUseCase, Provider<VipUpsellDialogUseCase> vipUpsellDialogUseCase, Provider<SubscriberHdStreamPreference> subscriberHdStreamPreference, Provider<RewardRepository> rewardRepository, Provider<BattlesRepository> battlesRepository) {
        // Each argument is stored as it is and no provider is called here. Building the factory
        // therefore resolves nothing, and any failure to create a dependency appears only when
        // get() runs.
        this.appSpecifics = appSpecifics;
        this.battlesOverflowItemsPreference = battlesOverflowItemsPreference;
        this.battlesOverflowShownPreference = battlesOverflowShownPreference;
        this.bouncerRepository = bouncerRepository;
        this.broadcastRepository = broadcastRepository;
        this.configRepository = configRepository;
        this.contestsRepository = contestsRepository;
        this.faceUnityDownloadManager = faceUnityDownloadManager;
        this.giftsRepository = giftsRepository;
        this.inventoryRepository = inventoryRepository;
        this.metadataRepository = metadataRepository;
        this.broadcastNotificationsUseCase = broadcastNotificationsUseCase;
        this.pollsRepository = pollsRepository;
        this.profileRepository = profileRepository;
        this.relationsRepository = relationsRepository;
        this.rxRepository = rxRepository;
        this.imageLoader = imageLoader;
        this.features = features;
        this.snsProfileRepository = snsProfileRepository;
        this.socketLogger = socketLogger;
        this.streamerButtonsUseCase = streamerButtonsUseCase;
        this.streamerEffectsMenuUseCase = streamerEffectsMenuUseCase;
        this.streamerOverflowMenuIconUseCase = streamerOverflowMenuIconUseCase;
        this.streamerSettingsMenuUseCase = streamerSettingsMenuUseCase;
        this.tagsRepository = tagsRepository;
        this.battlesUseCaseFactory = battlesUseCaseFactory;
        this.videoRepository = videoRepository;
        this.viewerOverflowMenuItemsPreference = viewerOverflowMenuItemsPreference;
        this.viewerOverflowMenuShownPreference = viewerOverflowMenuShownPreference;
        this.inStreamSubscribeButtonAnimationUseCase = inStreamSubscribeButtonAnimationUseCase;
        this.battlesCooldownSubscribeButtonAnimationUseCase = battlesCooldownSubscribeButtonAnimationUseCase;
        this.incompatibleFeatureUseCase = incompatibleFeatureUseCase;
        this.reportBroadcasterUseCase = reportBroadcasterUseCase;
        this.streamerTooltipsUseCase = streamerTooltipsUseCase;
        this.subscriptionsRepository = subscriptionsRepository;
        this.viewerFirstGiftCooldownUseCase = viewerFirstGiftCooldownUseCase;
        this.vipUpgradeNotificationUseCase = vipUpgradeNotificationUseCase;
        this.vipUpsellDialogUseCase = vipUpsellDialogUseCase;
        this.subscriberHdStreamPreference = subscriberHdStreamPreference;
        this.rewardRepository = rewardRepository;
        this.battlesRepository = battlesRepository;
    }

    /**
     * Resolves every provider on each call. Whether two view models share a dependency instance
     * depends on what each provider returns, not on this factory.
     */
    @Override
    public final Object get() {
        // Java evaluates these arguments left to right. If one provider throws, the providers
        // before it have already run, and no view model is built or returned.
        return new BroadcastViewModel(this.appSpecifics.get(), this.battlesOverflowItemsPreference.get(), this.battlesOverflowShownPreference.get(), this.bouncerRepository.get(), this.broadcastRepository.get(), this.configRepository.get(), this.contestsRepository.get(), this.faceUnityDownloadManager.get(), this.giftsRepository.get(), this.inventoryRepository.get(), this.metadataRepository.get(), this.broadcastNotificationsUseCase.get(), this.pollsRepository.get(), this.profileRepository.get(), this.relationsRepository.get(), this.rxRepository.get(), this.imageLoader.get(), this.features.get(), this.snsProfileRepository.get(), this.socketLogger.get(), this.streamerButtonsUseCase.get(), this.streamerEffectsMenuUseCase.get(), this.streamerOverflowMenuIconUseCase.get(), this.streamerSettingsMenuUseCase.get(), this.tagsRepository.get(), this.battlesUseCaseFactory.get(), this.videoRepository.get(), this.viewerOverflowMenuItemsPreference.get(), this.viewerOverflowMenuShownPreference.get(), this.inStreamSubscribeButtonAnimationUseCase.get(), this.battlesCooldownSubscribeButtonAnimationUseCase.get(), this.incompatibleFeatureUseCase.get(), this.reportBroadcasterUseCase.get(), this.streamerTooltipsUseCase.get(), this.subscriptionsRepository.get(), this.viewerFirstGiftCooldownUseCase.get(), this.vipUpgradeNotificationUseCase.get(), this.vipUpsellDialogUseCase.get(), this.subscriberHdStreamPreference.get(), this.rewardRepository.get(), this.battlesRepository.get());
    }
}
