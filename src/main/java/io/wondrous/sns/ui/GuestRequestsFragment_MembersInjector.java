/*
 * Fills the five injected fields of a GuestRequestsFragment. injectMembers takes one value from
 * each provider and assigns it through the matching static setter. The provider fields are public
 * and must all be set before injectMembers is called.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.util.MiniProfileViewManager;

import javax.inject.Provider;

/**
 * The static setters can also be used on their own to assign a single field without going through
 * a provider.
 */
public final class GuestRequestsFragment_MembersInjector implements MembersInjector<GuestRequestsFragment> {
  public Provider<VideoRepository> videoRepositoryProvider;

  public Provider<ConfigRepository> configRepositoryProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<SnsImageLoader> imageLoaderProvider;

  public Provider<MiniProfileViewManager> miniProfileViewManagerProvider;

  @Override
  public void injectMembers(GuestRequestsFragment instance) {
    // Each provider is queried once per injection, so whether two fragments share an instance
    // depends on the provider.
    setVideoRepository(instance, videoRepositoryProvider.get());
    setConfigRepository(instance, configRepositoryProvider.get());
    setProfileRepository(instance, profileRepositoryProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setMiniProfileViewManager(instance, miniProfileViewManagerProvider.get());
  }

  public static void setVideoRepository(
      GuestRequestsFragment instance, VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }

  public static void setConfigRepository(
      GuestRequestsFragment instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void setProfileRepository(
      GuestRequestsFragment instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void setImageLoader(
      GuestRequestsFragment instance, SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setMiniProfileViewManager(
      GuestRequestsFragment instance, MiniProfileViewManager miniProfileViewManager) {
    instance.miniProfileViewManager = miniProfileViewManager;
  }
}
