package com.obbevio.live.stream.publish.player;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.response.StreamStopResponse;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.rx.Result;

import rx.Observable;

/**
 * The broadcaster's publisher: the view publishes the camera to the stream's URL, the presenter
 * follows the publisher's events and ends the stream, the model keeps the stream alive on the
 * server.
 */
public interface StreamPublishPlayerMvp {

    interface View extends MvpView {
        void finish();

        void hideLoading();

        void showError(ErrorMessage errorMessage);

        void showFinishConfirmation();

        void showFinishingStream();

        void showLoading();

        void showSummary(Stream stream);

        void startPublish(String url);

        void stopPublish();
    }

    interface Presenter extends MvpPresenter<View> {
        void close();

        void confirmToEndStream();

        void streamError(int error);

        void streamOpenSuccess();

        void streamPaused();

        void streamResumed();

        void streamStarted();
    }

    interface Model {
        Observable<Result> heartBeat();

        void pauseStream();

        String publishUrl();

        Observable retry();

        Observable<StreamStopResponse> stopStream();
    }
}
