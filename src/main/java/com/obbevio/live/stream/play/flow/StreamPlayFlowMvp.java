package com.obbevio.live.stream.play.flow;

import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.error.StreamBanError;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.rx.Result;

import java.util.List;

import rx.Observable;

/**
 * Contract of the watch flow: the model goes through the queued streams and joins them, the view
 * shows the one that plays, the summary, or why a stream was skipped.
 */
public interface StreamPlayFlowMvp {

  interface Model {
    Observable<User> broadcaster(String userId);

    Observable<Result<StreamPlayModel>> joinStream();

    void leave();

    @Nullable
    StreamPlayRequest nextStream();
  }

  interface View extends MvpView {
    void setShouldShowGoldPromotion(boolean show);

    void showLoading();

    void hideLoading();

    void finish();

    void showStream(StreamPlayRequest streamPlayRequest);

    void showVideoNotAvailableLoadingNext(Stream nextStream);

    void showError(ErrorMessage errorMessage);

    void showBanToastMessage(StreamBanError banError);

    void showPlayingReplay(StreamPlayModel playModel);

    void showPlayingLive(StreamPlayModel playModel);

    void showSummary(Stream stream);
  }

  interface Presenter extends MvpPresenter<View> {
    void close();

    void joinStream();

    void showSummary();

    void watchNext();

    /**
     * Builds the presenter for the queued streams, whether replays may be played and where the
     * user came from.
     */
    interface Factory {
      Presenter create(List<StreamPlayRequest> requests, boolean replayEnabled, StreamSource source);
    }
  }
}
