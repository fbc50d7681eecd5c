/*
 * Copies dependencies into MyBroadcastEndedFragment's public fields. injectMembers calls get()
 * once on each of the seven providers and assigns the result through the matching static inject
 * method. The provider fields start null and have to be set before injectMembers runs, or it
 * throws a NullPointerException. Each static method assigns a single field, so it can also be
 * called on its own.
 */
package io.wondrous.sns.ui;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.sns.features.SnsFeatures;

import dagger.MembersInjector;

import io.wondrous.sns.LiveFlags;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

public final class MyBroadcastEndedFragment_MembersInjector implements MembersInjector<MyBroadcastEndedFragment> {
  public Provider<SnsTracker> trackerProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Supplies the appSpecifics field, despite the spelling of its own name.
   */
  public Provider<SnsAppSpecifics> appSpecifiesProvider;

  public Provider<LiveFlags> liveFlagsProvider;

  public Provider<SnsFeatures> featuresProvider;

  public Provider<SnsImageLoader> imageLoaderProvider;

  @Override
  public void injectMembers(MyBroadcastEndedFragment instance) {
    // The order of these calls does not change the outcome, because each one writes a separate
    // field.
    injectAppSpecifics(instance, appSpecifiesProvider.get());
    injectLiveFlags(instance, liveFlagsProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTracker(MyBroadcastEndedFragment instance, SnsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(MyBroadcastEndedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVideoRepository(MyBroadcastEndedFragment instance,
      VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }

  public static void injectAppSpecifics(MyBroadcastEndedFragment instance,
      SnsAppSpecifics appSpecifics) {
    instance.appSpecifics = appSpecifics;
  }

  public static void injectLiveFlags(MyBroadcastEndedFragment instance, LiveFlags liveFlags) {
    instance.liveFlags = liveFlags;
  }

  public static void injectFeatures(MyBroadcastEndedFragment instance, SnsFeatures features) {
    instance.features = features;
  }

  public static void injectImageLoader(MyBroadcastEndedFragment instance,
      SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
