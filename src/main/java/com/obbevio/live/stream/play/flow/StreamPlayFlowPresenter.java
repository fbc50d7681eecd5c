/*
 * Drives the play flow between the model and the view. joinStream subscribes to the model's join
 * results first and only then calls playNext, which pushes the first request. Each result either
 * starts live or replay playback and ends the subscription, or reports the stream as unavailable;
 * a completed sequence with nothing played shows an error and closes the view. watchNext advances
 * the queue, and close leaves the joined stream and finishes.
 */
package com.obbevio.live.stream.play.flow;

import app.common.util.errors.ErrorMapper;

import android.text.TextUtils;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.error.ApiStreamError;
import com.obbevio.api.v1.model.error.StreamBanError;
import com.obbevio.live.analytics.StreamBufferingLogger;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.stream.play.model.$AutoValue_StreamPlayRequest;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.Result;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class StreamPlayFlowPresenter extends MvpRxJavaPresenter<StreamPlayFlowMvp.View> implements StreamPlayFlowMvp.Presenter {

  public final StreamPlayFlowMvp.Model model;
  /**
   * Stays null until a live stream or an allowed replay starts; showSummary dereferences it, so it
   * should only be called after playback has started.
   */
  public StreamPlayModel playingModel;
  public StreamBufferingLogger bufferingLogger;

  public StreamPlayFlowPresenter(
      StreamPlayFlowMvp.Model model,
      StreamBufferingLogger bufferingLogger) {
    this.model = model;
    this.bufferingLogger = bufferingLogger;
  }

  @Override
  public void close() {
    model.leave();
    bufferingLogger.logEvent("leave");
    getView().finish();
  }

  public final void playNext() {
    StreamPlayRequest nextStream = model.nextStream();
    // The request is still pushed into the model when its targetId is empty; only showing it in
    // the view is skipped.
    if (nextStream != null && !TextUtils.isEmpty((($AutoValue_StreamPlayRequest) nextStream).targetId)) {
      getView().showStream(nextStream);
    }
  }

  @Override
  public void joinStream() {
    getView().showLoading();
    Subscription subscription = model.joinStream()
      .subscribe(new StubSubscriber<Result<StreamPlayModel>>() {
        @Override
        public void onCompleted() {
          super.onCompleted();

          // No watchable models available
          if (playingModel == null) {
            getView().showError(ErrorMessage.ofResource(R.string.streamer_error_invalid));
            getView().finish();
          }
        }

        @Override
        public void onError(Throwable e) {
          getView().showError(ErrorMapper.toErrorMessage(e));
          model.leave();
          bufferingLogger.logEvent("leave");
          getView().finish();
        }

        @Override
        public void onNext(Result<StreamPlayModel> result) {
          if (result.hasData()) {
            StreamPlayModel model = result.data;
            Stream stream = model.stream;

            bufferingLogger.streamId = stream.id();

            if (stream.isLive()) {
              getView().showPlayingLive(model);
              playingModel = model;
              // Unsubscribing after the first playable stream stops any further join results, so
              // the empty-result branch in onCompleted cannot run afterwards.
              unsubscribe();
            } else if (stream.isReplay() && model.replayEnabled) {
              getView().showPlayingReplay(model);
              playingModel = model;
              unsubscribe();
            } else {
              // The stream is neither live nor a replay that is allowed here, so it is only
              // reported as unavailable.
              getView().showVideoNotAvailableLoadingNext(model.stream);
            }
          } else {
            Throwable error = result.error;
            // A failed join shows the unavailable state only when the error carries a stream, and
            // a ban error also gets a toast; other errors show nothing here.
            if (error instanceof ApiStreamError) {
              ApiStreamError apiError = (ApiStreamError) error;
              getView().showVideoNotAvailableLoadingNext(apiError.stream());
            }
            if (error instanceof StreamBanError) {
              StreamBanError banError = (StreamBanError) error;
              getView().showBanToastMessage(banError);
            }
          }
        }
      });
    subscriptions.add(subscription);
    // This call has to follow the subscribe, so that the first request goes into a subject that is
    // already being observed.
    playNext();
  }

  @Override
  public void showSummary() {
    getView().showSummary(playingModel.stream);
    bufferingLogger.logEvent("end");
  }

  @Override
  public void watchNext() {
    playNext();
  }
}
