/*
 * Dagger factory for BroadcastViewModel, which takes 28 dependencies: twelve repositories, the
 * tracker, Rx transformer and app specifics, a battle end time resolver, ten preference objects
 * for battles, viewer and streamer overflow menus, gift audio and hearts visibility, plus an
 * SnsClock and SnsFeatures. The constructor only stores one provider per dependency, and get()
 * later reads all 28 and builds a new view model, so no dependency is resolved until a view model
 * is requested.
 */
package io.wondrous.sns.broadcast;

import io.wondrous.sns.broadcast.settingsMenu.BroadcastGiftAudioPreference;
import com.meetme.util.time.SnsClock;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.BattleEndTimeResolver;
import io.wondrous.sns.battles.prefs.BattlesGiftsIconsAnimatePreference;
import io.wondrous.sns.battles.prefs.BattlesGiftsIdsPreference;
import io.wondrous.sns.battles.prefs.BattlesOverflowMenuItemsPreference;
import io.wondrous.sns.battles.prefs.BattlesOverflowMenuShownPreference;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastViewModel_Factory implements Factory {
  /**
   * First constructor argument; the field list, the constructor parameters and the get() arguments
   * all follow one order, which must stay aligned with the BroadcastViewModel constructor.
   */
  public final Provider<BroadcastRepository> broadcastRepositoryProvider;

  public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;

  public final Provider<SnsTracker> snsTrackerProvider;

  /**
   * ProfileRepository, the 4th argument; kept separate from the SnsProfileRepository passed 15th,
   * so take care not to swap the two when editing the argument list.
   */
  public final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * GiftsRepository, 5th argument, just before the video repository.
   */
  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<BouncerRepository> bouncerRepositoryProvider;

  /**
   * VideoGuestRepository, 8th argument, between the bouncer and follow repositories.
   */
  public final Provider<VideoGuestRepository> videoGuestRepositoryProvider;

  public final Provider<FollowRepository> followRepositoryProvider;

  /**
   * 10th argument, between the follow and metadata repositories.
   */
  public final Provider<RxTransformer> rxTransformerProvider;

  public final Provider<MetadataRepository> metadataRepositoryProvider;

  /**
   * InventoryRepository, 12th argument, followed by the battles repository at 13th.
   */
  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public final Provider<BattlesRepository> battlesRepositoryProvider;

  /**
   * ConfigRepository, 14th argument.
   */
  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsProfileRepository> snsProfileRepositoryProvider;

  /**
   * BattleEndTimeResolver, 16th argument, followed by the four battles preferences at positions 17
   * to 20.
   */
  public final Provider<BattleEndTimeResolver> battleEndTimeResolverProvider;

  public final Provider<BattlesGiftsIdsPreference> battlesGiftsIdsPreferenceProvider;

  public final Provider<BattlesGiftsIconsAnimatePreference> battlesGiftsIconsAnimatePreferenceProvider;

  public final Provider<BattlesOverflowMenuItemsPreference> battlesOverflowMenuItemsPreferenceProvider;

  public final Provider<BattlesOverflowMenuShownPreference> battlesOverflowMenuShownPreferenceProvider;

  /**
   * The viewer and streamer overflow menu preference types have no import, so they resolve to
   * classes in this io.wondrous.sns.broadcast package; they fill positions 21 to 24, viewer before
   * streamer, each as items then shown.
   */
  public final Provider<ViewerOverflowMenuItemsPreference> viewerOverflowMenuItemsPreferenceProvider;

  public final Provider<ViewerOverflowMenuShownPreference> viewerOverflowMenuShownPreferenceProvider;

  public final Provider<StreamerOverflowMenuItemsPreference> streamerOverflowMenuItemsPreferenceProvider;

  public final Provider<StreamerOverflowMenuShownPreference> streamerOverflowMenuShownPreferenceProvider;

  /**
   * 25th argument; BroadcastGiftAudioPreference is imported from the settingsMenu subpackage,
   * unlike the hearts visibility preference after it, which resolves in this package.
   */
  public final Provider<BroadcastGiftAudioPreference> broadcastGiftAudioPreferenceProvider;

  public final Provider<BroadcastHeartsVisibilityPreference> broadcastHeartsVisibilityPreferenceProvider;

  /**
   * 27th argument; SnsFeatures follows as the 28th and last.
   */
  public final Provider<SnsClock> clockProvider;

  public final Provider<SnsFeatures> featuresProvider;

  /**
   * Keeps each of the 28 providers as given and calls none of them, so building the factory
   * resolves no dependency.
   */
  public BroadcastViewModel_Factory(Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<SnsAppSpecifics> snsAppSpecificsProvider,
      Provider<SnsTracker> snsTrackerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<VideoGuestRepository> videoGuestRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<BattlesRepository> battlesRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsProfileRepository> snsProfileRepositoryProvider,
      Provider<BattleEndTimeResolver> battleEndTimeResolverProvider,
      Provider<BattlesGiftsIdsPreference> battlesGiftsIdsPreferenceProvider,
      Provider<BattlesGiftsIconsAnimatePreference> battlesGiftsIconsAnimatePreferenceProvider,
      Provider<BattlesOverflowMenuItemsPreference> battlesOverflowMenuItemsPreferenceProvider,
      Provider<BattlesOverflowMenuShownPreference> battlesOverflowMenuShownPreferenceProvider,
      Provider<ViewerOverflowMenuItemsPreference> viewerOverflowMenuItemsPreferenceProvider,
      Provider<ViewerOverflowMenuShownPreference> viewerOverflowMenuShownPreferenceProvider,
      Provider<StreamerOverflowMenuItemsPreference> streamerOverflowMenuItemsPreferenceProvider,
      Provider<StreamerOverflowMenuShownPreference> streamerOverflowMenuShownPreferenceProvider,
      Provider<BroadcastGiftAudioPreference> broadcastGiftAudioPreferenceProvider,
      Provider<BroadcastHeartsVisibilityPreference> broadcastHeartsVisibilityPreferenceProvider,
      Provider<SnsClock> clockProvider, Provider<SnsFeatures> featuresProvider) {
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.snsAppSpecificsProvider = snsAppSpecificsProvider;
    this.snsTrackerProvider = snsTrackerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.bouncerRepositoryProvider = bouncerRepositoryProvider;
    this.videoGuestRepositoryProvider = videoGuestRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.battlesRepositoryProvider = battlesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.snsProfileRepositoryProvider = snsProfileRepositoryProvider;
    this.battleEndTimeResolverProvider = battleEndTimeResolverProvider;
    this.battlesGiftsIdsPreferenceProvider = battlesGiftsIdsPreferenceProvider;
    this.battlesGiftsIconsAnimatePreferenceProvider = battlesGiftsIconsAnimatePreferenceProvider;
    this.battlesOverflowMenuItemsPreferenceProvider = battlesOverflowMenuItemsPreferenceProvider;
    this.battlesOverflowMenuShownPreferenceProvider = battlesOverflowMenuShownPreferenceProvider;
    this.viewerOverflowMenuItemsPreferenceProvider = viewerOverflowMenuItemsPreferenceProvider;
    this.viewerOverflowMenuShownPreferenceProvider = viewerOverflowMenuShownPreferenceProvider;
    this.streamerOverflowMenuItemsPreferenceProvider = streamerOverflowMenuItemsPreferenceProvider;
    this.streamerOverflowMenuShownPreferenceProvider = streamerOverflowMenuShownPreferenceProvider;
    this.broadcastGiftAudioPreferenceProvider = broadcastGiftAudioPreferenceProvider;
    this.broadcastHeartsVisibilityPreferenceProvider = broadcastHeartsVisibilityPreferenceProvider;
    this.clockProvider = clockProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these get() calls left to right, so providers are asked in field order, and
    // an exception from any one stops construction and skips the rest. Every call returns a new
    // BroadcastViewModel, and its dependencies are fresh or shared only as their providers decide.
    return new BroadcastViewModel(broadcastRepositoryProvider.get(), snsAppSpecificsProvider.get(), snsTrackerProvider.get(), profileRepositoryProvider.get(), giftsRepositoryProvider.get(), videoRepositoryProvider.get(), bouncerRepositoryProvider.get(), videoGuestRepositoryProvider.get(), followRepositoryProvider.get(), rxTransformerProvider.get(), metadataRepositoryProvider.get(), inventoryRepositoryProvider.get(), battlesRepositoryProvider.get(), configRepositoryProvider.get(), snsProfileRepositoryProvider.get(), battleEndTimeResolverProvider.get(), battlesGiftsIdsPreferenceProvider.get(), battlesGiftsIconsAnimatePreferenceProvider.get(), battlesOverflowMenuItemsPreferenceProvider.get(), battlesOverflowMenuShownPreferenceProvider.get(), viewerOverflowMenuItemsPreferenceProvider.get(), viewerOverflowMenuShownPreferenceProvider.get(), streamerOverflowMenuItemsPreferenceProvider.get(), streamerOverflowMenuShownPreferenceProvider.get(), broadcastGiftAudioPreferenceProvider.get(), broadcastHeartsVisibilityPreferenceProvider.get(), clockProvider.get(), featuresProvider.get());
  }
}
