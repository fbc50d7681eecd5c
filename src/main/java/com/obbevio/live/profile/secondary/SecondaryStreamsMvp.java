package com.obbevio.live.profile.secondary;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.recycler.DataDiff;

import rx.Observable;

/**
 * Another user's streams on their profile: the view lists the live ones and the replays, the
 * presenter pages through them and opens or reports one, the model loads a page.
 */
public interface SecondaryStreamsMvp {

    interface View extends MvpView {
        void showLoading();

        void showLoadingError();

        void showLoadingNext();

        void hideLoadingNext();

        void showLoadingNextError();

        void showContent();

        void showContentEmpty();

        void updateUserDisplayName(String displayName);

        void updateLiveStreams(DataDiff<Stream> liveStreams);

        void updateReplayStreams(DataDiff<Stream> replayStreams);

        void updateReplaysCounter(int count);

        void navigateToWatchStream(Stream stream);

        void navigateToReportStream(Stream stream);
    }

    interface Presenter extends MvpPresenter<View> {
        void loadFirst();

        void loadNext();

        void streamSelected(Stream stream);

        void streamReported(Stream stream);

        void reportStream(Stream stream);
    }

    interface Model {
        /**
         * A null cursor loads the first page.
         */
        Observable<SecondaryStreamsResult> streams(String cursor);
    }
}
