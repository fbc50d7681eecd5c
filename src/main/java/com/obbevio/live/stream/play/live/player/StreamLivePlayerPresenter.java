/*
 * Turns player events and model streams into view commands, logging each buffering phase as a
 * start/end pair on the buffering logger. joinStream subscribes to the model's join: each emitted
 * request starts playback and sets the cover. On completion, a stream-state subscription toggles
 * the cover and finishes the view once the stream stops being live or reports a tagged error.
 * Playback errors schedule a delayed reload through retrySubscription, which detachView and
 * streamFinished cancel. Focus, visibility and screen callbacks can all report a resume; wasPaused
 * lets only the first one after a pause reach the player.
 */
package com.obbevio.live.stream.play.live.player;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.live.analytics.StreamBufferingLogger;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

import rx.Subscriber;
import rx.Subscription;

public class StreamLivePlayerPresenter
        extends MvpRxJavaPresenter<StreamLivePlayerMvp.View>
        implements StreamLivePlayerMvp.Presenter {

    public final StreamLivePlayerMvp.Model model;
    public Subscription retrySubscription;
    public Subscription streamSubscription;
    /**
     * Set by playerPaused and cleared by every playerResumed, so playerResume reaches the view
     * only when a pause came first.
     */
    public boolean wasPaused;
    public StreamBufferingLogger bufferingLogger;

    public StreamLivePlayerPresenter(StreamLivePlayerMvp.Model model, StreamBufferingLogger logger) {
        this.model = model;
        this.bufferingLogger = logger;
    }

    @Override
    public void detachView(boolean retainInstance) {
        RxUtils.unsubscribeQuietly(retrySubscription);
        super.detachView(retainInstance);
    }

    @Override
    public void endBuffering() {
        bufferingLogger.logEnd("resume");
        getView().hideLoading();
    }

    @Override
    public void endReloading() {
        // Uses the same reloadType that errorPlayingStream passed to logStart, so the reload
        // phase's start and end match.
        bufferingLogger.logEnd(bufferingLogger.reloadType);
        getView().hideLoading();
        getView().hideCoverPhoto();
    }

    @Override
    public void errorInitStream() {
        bufferingLogger.logEnd("end");
        getView().showError(ErrorMessage.ofResource(R.string.streamer_error_unknown));
        getView().finish(false);
    }

    @Override
    public void errorPlayingStream() {
        // When the last stream result said the stream is paused, the error is treated as quiet:
        // the loading view is hidden and no toast is shown.
        if (model.isPaused()) {
            getView().hideLoading();
        } else {
            getView().showLoading();
            getView().showError(ErrorMessage.ofResource(R.string.streamer_error_unknown));
        }

        // Only one retry timer is pending at a time; errors arriving within its three seconds
        // neither log another start nor schedule a second reload.
        if (!RxUtils.isActive(retrySubscription)) {
            bufferingLogger.logStart(bufferingLogger.reloadType);
            retrySubscription = model.retry()
                    .subscribe(ignored -> getView().reload());
        }
    }

    @Override
    public void joinStream() {
        bufferingLogger.logStart("start");
        getView().showLoading();
        getView().showCoverPhoto();

        Subscription subscription = model.join().subscribe(new Subscriber<StreamPlayRequest>() {
            @Override
            public void onCompleted() {
                // Drops any earlier stream subscription so a repeated join never leaves two
                // subscriptions that can both call streamFinished.
                RxUtils.unsubscribeQuietly(streamSubscription);
                streamSubscription = model.stream()
                        .subscribe(new StubSubscriber<Result<Stream>>() {
                            @Override
                            public void onNext(Result<Stream> streamResult) {

                                if (streamResult.hasData()) {
                                    Stream stream = streamResult.data;

                                    if (!stream.isLive()) {
                                        // Unsubscribing first stops later results from calling
                                        // streamFinished again.
                                        unsubscribe();
                                        streamFinished();
                                    } else if (stream.isPaused()) {
                                        getView().updateCoverPhoto(stream.photoTemplateUrl());
                                        getView().showCoverPhoto();
                                        getView().hideLoading();
                                    } else {
                                        getView().hideCoverPhoto();
                                    }

                                } else if (streamResult.error instanceof TaggedError) {
                                    // A tagged error ends the stream the same way; other errors
                                    // are ignored and the subscription keeps receiving results.
                                    unsubscribe();
                                    streamFinished();
                                }
                            }
                        });
                subscriptions.add(streamSubscription);
            }

            @Override
            public void onError(Throwable e) {
                // A failed join closes the view through the error path and ends the open start
                // phase.
                bufferingLogger.logEnd("end");
                getView().finish(false);
            }

            @Override
            public void onNext(StreamPlayRequest playRequest) {
                getView().play(playRequest.url());
                getView().updateCoverPhoto(playRequest.coverPhotoUrl());
            }
        });
        subscriptions.add(subscription);

    }

    @Override
    public void playerPaused() {
        wasPaused = true;
        getView().playerPause();
    }

    @Override
    public void playerResumed() {
        if (wasPaused) {
            getView().playerResume();
        }
        wasPaused = false;
    }

    @Override
    public void readyToPlay() {
        bufferingLogger.logEnd("start");
        getView().hideLoading();
        getView().hideCoverPhoto();
    }

    @Override
    public void startBuffering() {
        bufferingLogger.logStart("resume");
        getView().showLoading();
    }

    @Override
    public void startReloading() {
        getView().showLoading();
    }

    @Override
    public void streamFinished() {
        bufferingLogger.logEnd("end");
        RxUtils.unsubscribeQuietly(retrySubscription);
        getView().finish(true);
    }

}
