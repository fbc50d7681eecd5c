/*
 * Sets the ten injected fields of BroadcastViewersFragment from providers held in public fields.
 * These cover the video, follow, profile, config and leaderboards repositories, plus image
 * loading, app specifics, mini-profile views, tracking and an Rx transformer. Each static method
 * assigns one field directly, and injectMembers calls all ten with one value from each provider.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.util.MiniProfileViewManager;

import javax.inject.Provider;

public final class BroadcastViewersFragment_MembersInjector
    implements MembersInjector<BroadcastViewersFragment> {

  /**
   * All ten provider fields must be assigned before injectMembers runs, because it calls get() on
   * each without a null check.
   */
  public Provider<VideoRepository> videoRepositoryProvider;

  public Provider<SnsImageLoader> imageLoaderProvider;

  public Provider<SnsAppSpecifics> appSpecificsProvider;

  public Provider<MiniProfileViewManager> miniProfileViewManagerProvider;

  public Provider<FollowRepository> followRepositoryProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<ConfigRepository> configRepositoryProvider;

  public Provider<SnsTracker> trackerProvider;

  public Provider<RxTransformer> rxTransformerProvider;

  public Provider<SnsLeaderboardsRepository> leaderboardsRepositoryProvider;

  /**
   * The order of the ten calls differs from the field order but carries no meaning, since each
   * setter writes a separate field and reads nothing back.
   */
  @Override
  public void injectMembers(BroadcastViewersFragment instance) {
    injectAppSpecifics(instance, appSpecificsProvider.get());
    injectMiniProfileViewManager(instance, miniProfileViewManagerProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFollowRepository(instance, followRepositoryProvider.get());
    injectRxTransformer(instance, rxTransformerProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectLeaderboardsRepository(instance, leaderboardsRepositoryProvider.get());
  }

  /**
   * Direct assignment means BroadcastViewersFragment must keep these fields non-private and inside
   * this package. Renaming one there needs the same change here.
   */
  public static void injectVideoRepository(BroadcastViewersFragment instance,
      VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }

  public static void injectImageLoader(BroadcastViewersFragment instance,
      SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppSpecifics(BroadcastViewersFragment instance,
      SnsAppSpecifics appSpecifics) {
    instance.appSpecifics = appSpecifics;
  }

  public static void injectMiniProfileViewManager(BroadcastViewersFragment instance,
      MiniProfileViewManager miniProfileViewManager) {
    instance.miniProfileViewManager = miniProfileViewManager;
  }

  public static void injectFollowRepository(BroadcastViewersFragment instance,
      FollowRepository followRepository) {
    instance.followRepository = followRepository;
  }

  public static void injectProfileRepository(BroadcastViewersFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectConfigRepository(BroadcastViewersFragment instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Like the other setters, no check is made, so a null value is stored as is.
   */
  public static void injectTracker(BroadcastViewersFragment instance, SnsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRxTransformer(BroadcastViewersFragment instance,
      RxTransformer rxTransformer) {
    instance.rxTransformer = rxTransformer;
  }

  /**
   * Adding a new injected field to the fragment needs a provider field here, a setter like this
   * one and a call in injectMembers.
   */
  public static void injectLeaderboardsRepository(BroadcastViewersFragment instance,
      SnsLeaderboardsRepository leaderboardsRepository) {
    instance.leaderboardsRepository = leaderboardsRepository;
  }
}
