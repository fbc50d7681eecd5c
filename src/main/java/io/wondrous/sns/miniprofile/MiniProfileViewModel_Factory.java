/*
 * Supplies new MiniProfileViewModel instances on demand from fourteen injected providers.
 * Construction only stores the providers, so no dependency is created until get() is called. Each
 * get() pulls one value from every provider and hands them to the view model constructor. They are
 * passed in the same order as the fields and constructor parameters of this factory, and that
 * order has to match the view model's own constructor.
 */
package io.wondrous.sns.miniprofile;

import com.meetme.util.time.SnsClock;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MiniProfileViewModel_Factory implements Factory {
  /**
   * Every provider is public final, so it is fixed once the factory is built; each one is read
   * exactly once per get() call.
   */
  public final Provider<ProfileRepository> profileRepository;

  public final Provider<BouncerRepository> bouncerRepository;

  public final Provider<VideoRepository> videoRepository;

  public final Provider<ChatRepository> chatRepository;

  public final Provider<SnsProfileRepository> snsProfileRepository;

  public final Provider<RxTransformer> rxTransformer;

  public final Provider<SnsAppSpecifics> snsAppSpecifics;

  public final Provider<SnsClock> snsClock;

  public final Provider<ConfigRepository> configRepository;

  public final Provider<SnsLeaderboardsRepository> snsLeaderboardsRepository;

  public final Provider<LevelRepository> levelRepository;

  public final Provider<NextDateRepository> nextDateRepository;

  public final Provider<SnsFeatures> snsFeatures;

  public final Provider<SnsVerificationBadgeManager> snsVerificationBadgeManager;

  /**
   * Stores each provider as given without calling it or checking it. A null provider would only
   * show up as a NullPointerException when get() dereferences it.
   */
  public MiniProfileViewModel_Factory(Provider<ProfileRepository> profileRepository,
      Provider<BouncerRepository> bouncerRepository, Provider<VideoRepository> videoRepository,
      Provider<ChatRepository> chatRepository,
      Provider<SnsProfileRepository> snsProfileRepository, Provider<RxTransformer> rxTransformer,
      Provider<SnsAppSpecifics> snsAppSpecifics, Provider<SnsClock> snsClock,
      Provider<ConfigRepository> configRepository,
      Provider<SnsLeaderboardsRepository> snsLeaderboardsRepository,
      Provider<LevelRepository> levelRepository, Provider<NextDateRepository> nextDateRepository,
      Provider<SnsFeatures> snsFeatures,
      Provider<SnsVerificationBadgeManager> snsVerificationBadgeManager) {
    this.profileRepository = profileRepository;
    this.bouncerRepository = bouncerRepository;
    this.videoRepository = videoRepository;
    this.chatRepository = chatRepository;
    this.snsProfileRepository = snsProfileRepository;
    this.rxTransformer = rxTransformer;
    this.snsAppSpecifics = snsAppSpecifics;
    this.snsClock = snsClock;
    this.configRepository = configRepository;
    this.snsLeaderboardsRepository = snsLeaderboardsRepository;
    this.levelRepository = levelRepository;
    this.nextDateRepository = nextDateRepository;
    this.snsFeatures = snsFeatures;
    this.snsVerificationBadgeManager = snsVerificationBadgeManager;
  }

  @Override
  public Object get() {
    // Builds a fresh view model on every call; whether its dependencies are new or shared depends
    // on how each provider is scoped. If any provider throws while resolving, the exception
    // propagates and no view model is returned.
    return new MiniProfileViewModel(profileRepository.get(), bouncerRepository.get(), videoRepository.get(), chatRepository.get(), snsProfileRepository.get(), rxTransformer.get(), snsAppSpecifics.get(), snsClock.get(), configRepository.get(), snsLeaderboardsRepository.get(), levelRepository.get(), nextDateRepository.get(), snsFeatures.get(), snsVerificationBadgeManager.get());
  }
}
