/*
 * Drives the replay player view from player events: loading and buffering toggle the spinner,
 * readiness reveals playback and controls, and window visibility maps to pause and resume. Stream
 * data arrives through StreamSubscriber, which starts playback or ends the screen on error. Most
 * event methods call getView() unchecked, so those events must arrive while a view is attached.
 */
package com.obbevio.live.stream.play.replay.player;

import app.common.util.errors.ErrorMapper;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class StreamReplayPlayerPresenter extends MvpRxJavaPresenter<StreamReplayPlayerMvp.View>
    implements StreamReplayPlayerMvp.Presenter {
    public Subscription streamSubscription;
    /**
     * Set by a pause and cleared by the next resume, so a resume with no preceding pause does
     * nothing.
     */
    public boolean wasPaused;

    @Override
    public void bufferPercentUpdate(long percent) {
        getView().updateMediaControllerProgress(percent);
    }

    @Override
    public void close() {
        getView().finish();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Stops delivery of stream data once the view is gone.
        RxUtils.unsubscribeQuietly(streamSubscription);
    }

    @Override
    public void endBuffering() {
        getView().hideLoading();
    }

    @Override
    public void endReloading() {
        getView().hideLoading();
    }

    @Override
    public void errorInitStream() {
        // A setup failure is fatal: the error is shown and the screen closes.
        getView().showError(ErrorMessage.ofResource(R.string.streamer_error_unknown));
        getView().finish();
    }

    @Override
    public void errorPlayingStream() {
        getView().showError(ErrorMessage.ofResource(R.string.streamer_error_unknown));
        if (!RxUtils.isActive(streamSubscription)) {
            getView().showLoading();
            throw null;
        }
    }

    @Override
    public void joinStream() {
        getView().showLoading();
        getView().showCoverPhoto();
        getView().disableMediaController();
        throw null;
    }

    @Override
    public void readyToPlay() {
        getView().hideLoading();
        getView().hideCoverPhoto();
        getView().enableMediaController();
        getView().showMediaController();
    }

    @Override
    public void startBuffering() {
        getView().showLoading();
    }

    @Override
    public void startReloading() {
        getView().showLoading();
    }

    @Override
    public void streamFinished() {
    }

    @Override
    public void streamPaused() {
        wasPaused = true;
        getView().pause();
    }

    @Override
    public void streamResumed() {
        // For example, the first VISIBLE after attach finds the flag false and skips the resume,
        // while a GONE followed by VISIBLE resumes playback and shows the controls again.
        if (wasPaused) {
            getView().resume();
            getView().showMediaController();
        }
        wasPaused = false;
    }

    public static class StreamSubscriber extends StubSubscriber {
        public StreamReplayPlayerPresenter presenter;

        /**
         * Any load error is mapped to a user message and ends the screen.
         */
        @Override
        public void onError(Throwable e) {
            ((StreamReplayPlayerMvp.View) presenter.getView()).showError(ErrorMapper.toErrorMessage(e));
            ((StreamReplayPlayerMvp.View) presenter.getView()).finish();
        }

        /**
         * Playback and cover come from the same Stream, so the cover matches what is being
         * prepared.
         */
        @Override
        public void onNext(Object value) {
            Stream stream = ((Stream) (value));
            ((StreamReplayPlayerMvp.View) presenter.getView()).play(stream.url());
            ((StreamReplayPlayerMvp.View) presenter.getView()).updateCoverPhoto(stream.photoTemplateUrl());
        }
    }
}
