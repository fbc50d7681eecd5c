/*
 * Dagger members injector for LiveNotificationReceiver. Each static helper assigns one dependency
 * (video repository, app specifics or Rx schedulers) directly to the receiver's field, so those
 * fields must stay reachable from this package.
 */
package io.wondrous.sns;

import dagger.MembersInjector;

import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxSchedulers;

public final class LiveNotificationReceiver_MembersInjector
        implements MembersInjector<LiveNotificationReceiver> {

    @Override
    public void injectMembers(LiveNotificationReceiver instance) {
        throw null;
    }

    public static void injectMVideoRepository(LiveNotificationReceiver instance, VideoRepository videoRepository) {
        instance.mVideoRepository = videoRepository;
    }

    public static void injectMAppSpecifics(LiveNotificationReceiver instance, SnsAppSpecifics appSpecifics) {
        instance.mAppSpecifics = appSpecifics;
    }

    public static void injectMRxTransformer(LiveNotificationReceiver instance, RxSchedulers rxSchedulers) {
        instance.mRxTransformer = rxSchedulers;
    }

}
