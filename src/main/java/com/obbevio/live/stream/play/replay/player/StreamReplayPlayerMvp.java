package com.obbevio.live.stream.play.replay.player;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.rx.Result;

import rx.Observable;

/**
 * The player of a stream's replay: the view plays the recording with a media controller, the
 * presenter follows the player's events, the model loads the stream.
 */
public interface StreamReplayPlayerMvp {

    interface View extends MvpView {
        void disableMediaController();

        void enableMediaController();

        void finish();

        void hideCoverPhoto();

        void hideLoading();

        void hideMediaController();

        void pause();

        void play(String url);

        void reload();

        void resume();

        void showCoverPhoto();

        void showError(ErrorMessage error);

        void showLoading();

        void showMediaController();

        void updateCoverPhoto(String url);

        void updateMediaControllerProgress(long timeInMillis);
    }

    interface Presenter extends MvpPresenter<View> {
        void bufferPercentUpdate(long percent);

        void close();

        void endBuffering();

        void endReloading();

        void errorInitStream();

        void errorPlayingStream();

        void joinStream();

        void readyToPlay();

        void startBuffering();

        void startReloading();

        void streamFinished();

        void streamPaused();

        void streamResumed();

        /** Makes the presenter of a replay of the given stream. */
        interface Factory {
            Presenter create(StreamPlayModel playModel);
        }
    }

    interface Model {
        Observable<Stream> join();

        Observable retry();

        Observable<Result<Stream>> stream();
    }
}
