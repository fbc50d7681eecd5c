/*
 * Checks that the viewer's end-of-broadcast view model still emits a profile image when the ended
 * broadcast has no user details. Every dependency is built by one stub, and the stub's answer
 * depends on the return type. The video repository hands out a stub video whose getters give null
 * or streams that never emit, and the expected image is an empty string.
 */
package io.wondrous.sns.broadcast.end.viewer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.tracking.BroadcastTracker;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sns.live.subs.data.SubscriptionsRepository;

@RunWith(RobolectricTestRunner.class)
public class BroadcastEndViewerViewModelTest {

    /** Streams never emit, a Single gives [video], and other calls give null. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, SnsVideo video) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getReturnType() == Observable.class ? Observable.never()
                        : method.getReturnType() == Single.class ? Single.just(video) : null);
    }

    @Test
    public void broadcastWithoutUserDetailsIsShown() {
        // Built with a null video, this stub answers its getters with null or with streams that
        // never emit, so it has no user details to read.
        SnsVideo video = stub(SnsVideo.class, null);
        BroadcastEndViewerViewModel viewModel = new BroadcastEndViewerViewModel("broadcast", false,
                stub(ConfigRepository.class, null), stub(SnsProfileRepository.class, null),
                stub(VideoRepository.class, video), stub(SubscriptionsRepository.class, null),
                stub(BroadcastTracker.class, null), stub(SnsLogger.class, null));

        // awaitCount(1) waits for the first image before checking that it is the empty string.
        viewModel.getProfileImage().test().awaitCount(1).assertValue("");
    }
}
