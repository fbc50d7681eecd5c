/*
 * Dagger members injector for the broadcast activity; each static method assigns one injected
 * field on the given instance.
 */
package io.wondrous.sns;

import dagger.MembersInjector;

import io.wondrous.sns.data.VideoRepository;

public final class StartLiveBroadcastForUserActivity_MembersInjector
    implements MembersInjector<StartLiveBroadcastForUserActivity> {

  @Override
  public void injectMembers(StartLiveBroadcastForUserActivity instance) {
      throw new NullPointerException();
  }

  /**
   * Assigns the field directly, so the activity's field must not be private.
   */
  public static void injectMAppSpecifics(StartLiveBroadcastForUserActivity instance, SnsAppSpecifics appSpecifics) {
    instance.mAppSpecifics = appSpecifics;
  }

  public static void injectMVideoRepository(StartLiveBroadcastForUserActivity instance, VideoRepository videoRepository) {
    instance.mVideoRepository = videoRepository;
  }
}
