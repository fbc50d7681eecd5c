/*
 * Drives a live broadcast. On attach it asks the view to publish to the model's URL. Once the view
 * reports the stream started, it polls heartbeats, shows each failure, and ends the broadcast for
 * three tagged codes. A publish error either finishes the screen at once (code -1) or stops
 * publishing and schedules one delayed restart. Pause and resume toggle a flag that gates
 * restarting. Ending the stream cancels both subscriptions, stops publishing and asks the model to
 * stop, then shows a summary or finishes.
 */
package com.obbevio.live.stream.publish.player;

import app.common.util.errors.ErrorMapper;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.response.StreamResponse;
import com.obbevio.api.v1.response.StreamStopResponse;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;
import rx.functions.Action1;

public class StreamPublishPlayerPresenter extends MvpRxJavaPresenter<StreamPublishPlayerMvp.View> implements StreamPublishPlayerMvp.Presenter {

    public final StreamPublishPlayerMvp.Model model;

    public Subscription heartBeatSubscription;
    public Subscription retrySubscription;
    /**
     * Set only by streamPaused. streamResumed restarts publishing only when it is true, so a
     * resume without an earlier pause does nothing.
     */
    public boolean paused = false;

    public StreamPublishPlayerPresenter(StreamPublishPlayerMvp.Model model) {
        this.model = model;
    }

    @Override
    public void attachView(@NonNull StreamPublishPlayerMvp.View view) {
        super.attachView(view);
        getView().startPublish(model.publishUrl());
    }

    @Override
    public void close() {
        getView().showFinishConfirmation();
    }

    @Override
    public void confirmToEndStream() {
        getView().showFinishingStream();
        // Both subscriptions are cancelled before stopping, so no heartbeat error or pending retry
        // can restart publishing or finish the view while the stop call runs.
        RxUtils.unsubscribeQuietly(heartBeatSubscription);
        RxUtils.unsubscribeQuietly(retrySubscription);
        getView().stopPublish();
        // On error the view just finishes; on success the stream in the stop response goes to the
        // summary.
        model.stopStream().subscribe(new StubSubscriber() {
            @Override
            public void onError(Throwable error) {
                getView().finish();
            }

            @Override
            public void onNext(Object o) {
                // The emitted item is cast to the stop response and read through its
                // StreamResponse type for its stream.
                StreamResponse response = (StreamStopResponse) o;
                getView().showSummary(response.stream);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        RxUtils.unsubscribeQuietly(heartBeatSubscription);
        RxUtils.unsubscribeQuietly(retrySubscription);
    }

    public void observeHeartBeat() {
        // Cancelling the previous loop first means repeated starts never leave two heartbeat loops
        // running.
        RxUtils.unsubscribeQuietly(heartBeatSubscription);
        heartBeatSubscription = model.heartBeat().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                Result result = (Result) o;
                // Only results without data are handled; successful heartbeats change nothing.
                if (!result.hasData()) {
                    Throwable error = result.error;
                    getView().showError(ErrorMapper.toErrorMessage(error));
                    if (error instanceof TaggedError) {
                        // These error codes end the broadcast
                        switch (((TaggedError) error).getCode()) {
                            case 101:
                            case 102:
                            case 103:
                                getView().stopPublish();
                                getView().finish();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void streamError(int error) {
        // The view passes -1 when the streamer cannot start at all, and that ends the screen
        // without any retry.
        if (error == -1) {
            getView().showError(ErrorMessage.ofResource(R.string.streamer_error_unknown));
            getView().finish();
        } else {
            // While a retry is pending, further errors are ignored. For example, three errors in
            // quick succession schedule a single restart, 3 seconds after the first.
            if (!RxUtils.isActive(retrySubscription)) {
                getView().showLoading();
                getView().stopPublish();
                retrySubscription = model.retry()
                    .subscribe(value -> getView().startPublish(model.publishUrl()));
            }
        }
    }

    @Override
    public void streamOpenSuccess() {
        getView().hideLoading();
    }

    @Override
    public void streamPaused() {
        paused = true;
        getView().stopPublish();
        RxUtils.unsubscribeQuietly(heartBeatSubscription);
        RxUtils.unsubscribeQuietly(retrySubscription);
        model.pauseStream();
    }

    @Override
    public void streamResumed() {
        if (paused) {
            getView().startPublish(model.publishUrl());
            observeHeartBeat();
        }
        // Cleared in every case, so a second resume in a row does nothing.
        paused = false;
    }

    @Override
    public void streamStarted() {
        // The spinner stays up until streamOpenSuccess hides it.
        getView().showLoading();
        observeHeartBeat();
    }

}
