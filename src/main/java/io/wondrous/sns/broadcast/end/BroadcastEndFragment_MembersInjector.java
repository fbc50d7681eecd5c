/*
 * Dagger members injector that fills the seven injected fields of BroadcastEndFragment. Each
 * injectMembers call takes one instance from each provider in a fixed order and assigns it through
 * a static setter. The setters write the fields directly, which works because those fields are
 * public, and they call no fragment methods.
 */
package io.wondrous.sns.broadcast.end;

import dagger.MembersInjector;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;

import javax.inject.Provider;

public final class BroadcastEndFragment_MembersInjector
    implements MembersInjector<BroadcastEndFragment> {
  /**
   * No constructor sets the provider fields, so all seven must be assigned before injectMembers
   * runs. An unset provider throws a NullPointerException when get is called on it.
   */
  public Provider<SnsAppSpecifics> appSpecificsProvider;

  public Provider<SnsImageLoader> imageLoaderProvider;

  public Provider<FollowRepository> followRepositoryProvider;

  public Provider<RxTransformer> rxTransformerProvider;

  public Provider<VideoRepository> videoRepositoryProvider;

  public Provider<SnsTracker> snsTrackerProvider;

  public Provider<BroadcastTracker> broadcastTrackerProvider;

  /**
   * A provider that throws stops injection partway, leaving the fields after it unset.
   */
  @Override
  public void injectMembers(BroadcastEndFragment instance) {
    injectAppSpecifics(instance, appSpecificsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFollowRepository(instance, followRepositoryProvider.get());
    injectRxTransformer(instance, rxTransformerProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectSnsTracker(instance, snsTrackerProvider.get());
    injectBroadcastTracker(instance, broadcastTrackerProvider.get());
  }

  /**
   * Each static setter assigns one field and can be called alone to set a single dependency
   * without going through the providers.
   */
  public static void injectAppSpecifics(
      BroadcastEndFragment instance, SnsAppSpecifics appSpecifics) {
    instance.appSpecifics = appSpecifics;
  }

  public static void injectImageLoader(
      BroadcastEndFragment instance, SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFollowRepository(
      BroadcastEndFragment instance, FollowRepository followRepository) {
    instance.followRepository = followRepository;
  }

  public static void injectRxTransformer(
      BroadcastEndFragment instance, RxTransformer rxTransformer) {
    instance.rxTransformer = rxTransformer;
  }

  public static void injectVideoRepository(
      BroadcastEndFragment instance, VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }

  public static void injectSnsTracker(BroadcastEndFragment instance, SnsTracker snsTracker) {
    instance.snsTracker = snsTracker;
  }

  public static void injectBroadcastTracker(
      BroadcastEndFragment instance, BroadcastTracker broadcastTracker) {
    instance.broadcastTracker = broadcastTracker;
  }
}
