/*
 * Dagger members injector for StreamerProfileDialogFragment. injectMembers casts its argument and
 * then throws, so it never assigns anything. The six static helpers each write one dependency
 * straight into a field of the given fragment: image loader, tracker, app specifics, mini profile
 * view manager, features or view model. Callers can use them in any order because each touches a
 * single field.
 */
package io.wondrous.sns.streamerprofile;

import dagger.MembersInjector;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.util.MiniProfileViewManager;
import com.selvetor.sns.features.SnsFeatures;

public final class StreamerProfileDialogFragment_MembersInjector
  implements MembersInjector
{
  @Override
  public void injectMembers(Object instance)
  {
    // The cast throws ClassCastException for any object that is not a
    // StreamerProfileDialogFragment. If the cast succeeds, the next line raises a
    // NullPointerException.
    StreamerProfileDialogFragment fragment = (StreamerProfileDialogFragment) instance;
    throw null;
  }

  /**
   * These helpers pass values through as given, so a null argument is stored as null.
   */
  public static void injectImageLoader(StreamerProfileDialogFragment instance, SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectTracker(StreamerProfileDialogFragment instance, SnsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAppSpecifics(StreamerProfileDialogFragment instance, SnsAppSpecifics appSpecifics) {
    instance.appSpecifics = appSpecifics;
  }

  public static void injectMiniProfileViewManager(StreamerProfileDialogFragment instance,
      MiniProfileViewManager miniProfileViewManager) {
    instance.miniProfileViewManager = miniProfileViewManager;
  }

  public static void injectFeatures(StreamerProfileDialogFragment instance, SnsFeatures features) {
    instance.features = features;
  }

  public static void injectViewModel(StreamerProfileDialogFragment instance, StreamerProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
