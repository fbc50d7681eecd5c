package com.obbevio.live.stream.play.live.player;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.rx.Result;

import rx.Observable;

/**
 * The player of a live stream: the view plays the stream's URL, the presenter follows the stream
 * and the player's events, the model joins the stream and reports its state.
 */
public interface StreamLivePlayerMvp {

    interface View extends MvpView {
        void finish(boolean success);

        void hideCoverPhoto();

        void hideLoading();

        void play(String streamPlayUrl);

        void playerPause();

        void playerResume();

        void reload();

        void showCoverPhoto();

        void showError(ErrorMessage errorMessage);

        void showLoading();

        void updateCoverPhoto(String coverPhotoUrl);
    }

    interface Presenter extends MvpPresenter<View> {
        void endBuffering();

        void endReloading();

        void errorInitStream();

        void errorPlayingStream();

        void joinStream();

        void playerPaused();

        void playerResumed();

        void readyToPlay();

        void startBuffering();

        void startReloading();

        void streamFinished();
    }

    interface Model {
        boolean isPaused();

        Observable<StreamPlayRequest> join();

        Observable retry();

        Observable<Result<Stream>> stream();
    }
}
