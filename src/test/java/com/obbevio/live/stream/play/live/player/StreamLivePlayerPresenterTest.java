/*
 * Checks the view calls the live player presenter makes when it joins a stream. The model is an
 * inline fake whose join emits one request and whose retry and stream never emit, so only the join
 * reaches the view. RecordingView writes each call's name, with any argument, into a shared list
 * that the test compares as a whole.
 */
package com.obbevio.live.stream.play.live.player;

import static org.junit.Assert.assertEquals;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.live.analytics.StreamBufferingLogger;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.play.model.AutoValue_StreamPlayRequest;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.rx.Result;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class StreamLivePlayerPresenterTest {

    @Test
    public void joiningPlaysTheRequestsUrlOverItsCoverPhoto() {
        // The third argument is the URL expected in play, and the fourth is the one expected in
        // updateCoverPhoto.
        StreamPlayRequest request =
                new AutoValue_StreamPlayRequest("s1", "u1", "rtmp://live/s1", "http://photos/s1");
        StreamLivePlayerMvp.Model model = new StreamLivePlayerMvp.Model() {
            @Override public boolean isPaused() { return false; }

            @Override public Observable<StreamPlayRequest> join() { return Observable.just(request); }

            @Override public Observable retry() { return Observable.never(); }

            @Override public Observable<Result<Stream>> stream() { return Observable.never(); }
        };
        List<String> calls = new ArrayList<>();
        StreamLivePlayerPresenter presenter =
                new StreamLivePlayerPresenter(model, new StreamBufferingLogger(null, null));
        // The view is attached before joinStream, so every call the join makes is recorded.
        presenter.attachView(new RecordingView(calls));

        presenter.joinStream();

        // Loading and the cover photo are shown before play, and the cover is updated only after
        // it. Because the whole list is compared, a hideLoading, showError or finish here would
        // also fail the test.
        assertEquals(List.of("showLoading", "showCoverPhoto", "play rtmp://live/s1",
                "updateCoverPhoto http://photos/s1"), calls);
    }

    static class RecordingView implements StreamLivePlayerMvp.View {
        final List<String> calls;

        RecordingView(List<String> calls) { this.calls = calls; }

        @Override public void finish(boolean success) { calls.add("finish " + success); }

        @Override public void hideCoverPhoto() { calls.add("hideCoverPhoto"); }

        @Override public void hideLoading() { calls.add("hideLoading"); }

        @Override public void play(String streamPlayUrl) { calls.add("play " + streamPlayUrl); }

        @Override public void playerPause() { calls.add("playerPause"); }

        @Override public void playerResume() { calls.add("playerResume"); }

        @Override public void reload() { calls.add("reload"); }

        @Override public void showCoverPhoto() { calls.add("showCoverPhoto"); }

        @Override public void showError(ErrorMessage errorMessage) { calls.add("showError"); }

        @Override public void showLoading() { calls.add("showLoading"); }

        @Override public void updateCoverPhoto(String coverPhotoUrl) { calls.add("updateCoverPhoto " + coverPhotoUrl); }
    }
}
