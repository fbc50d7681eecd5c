package com.obbevio.live.stream.publish.summary;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;

import rx.Observable;

/**
 * Contract of the summary shown to the broadcaster when a broadcast ends.
 */
public class StreamPublishSummaryMvp {
    public interface Model {
        Observable<StreamPublishSummaryInfo> stream();
    }

    public interface Presenter extends MvpPresenter<View> {
        void closeSelected();

        void loadSummary();

        void viewReplaysSelected();

        /**
         * Builds the presenter for the stream that just ended.
         */
        interface Factory {
            Presenter create(Stream stream);
        }
    }

    public interface View extends MvpView {
        void finish();

        void showLoading();

        void hideLoading();

        void showCoverPhoto(String url);

        void showApplauseCount(long applauseCount);

        void showDuration(long duration);

        void showViewersCount(int viewersCount);

        void showReplays();

        void navigateToReplays();
    }
}
