package com.obbevio.live.stream.play.replay.hud;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.live.stream.common.StreamPlayModel;

/**
 * The HUD over a stream's replay: the broadcaster, the viewer and stars counts, and the way to
 * the broadcaster's profile, the viewers and the broadcast report.
 */
public interface StreamReplayHudMvp {

    interface View extends MvpView {
        void finish();

        void hideInfo();

        void hideStarsCounter();

        void navigateToMiniProfile(User user, String streamId, String analyticsSource);

        void navigateToReportBroadcast(Stream stream);

        void navigateToViewers(String streamId, String analyticsFrom);

        void showInfo();

        void showStarsCounter();

        void updateStarsCount(long stars);

        void updateUserName(String userName);

        void updateUserPhoto(String url);

        void updateViewersCount(long viewers);
    }

    interface Presenter extends MvpPresenter<View> {
        void broadcasterSelected();

        void close();

        void loadStreamInfo();

        void selectReportBroadcast();

        void viewersSelected();

        /**
         * Makes the presenter of the replay played by the given model.
         */
        interface Factory {
            Presenter create(StreamPlayModel playModel);
        }
    }
}
