/*
 * Contract for the streamer's profile card seen by a viewer. The Model supplies a StreamerProfile
 * and friend-state changes as Observables. The Presenter takes the user's actions: load, add,
 * accept or ignore a friend, open the menu, report. The View has show, hide and update calls for
 * each part of the card.
 */
package com.obbevio.live.stream.profile.live;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.profile.StreamerProfile;

import rx.Observable;

/**
 * The profile of a streamer as a viewer of the stream sees it.
 */
public interface StreamPlayProfileMvp {

    interface View extends MvpView {
        void finish();

        void hideFriendButton();

        void hideLive();

        void hideLoading();

        void hideReportButton();

        void navigateToReportUser();

        void showError(ErrorMessage message);

        void showFriendButton();

        void showLive();

        void showLoading();

        void showMenuOptions();

        void showReportButton();

        /**
         * The value is a long, matching StreamerProfile.applauseCount, while the viewer and stream
         * counts are ints.
         */
        void updateApplauseCount(long applauseCount);

        /**
         * The friend state is passed as a plain int, not as a FriendRequest type.
         */
        void updateFriendStatus(int status);

        void updateFriendsCount(int count);

        void updateStreamsCount(int count);

        void updateTopTalent(boolean isTopTalent);

        void updateUserName(String userName);

        void updateUserPhoto(String url);

        void updateViewersCount(int viewersCount);
    }

    interface Presenter extends MvpPresenter<View> {
        void acceptFriend();

        void addFriend();

        void ignoreFriend();

        void loadUser();

        void onMenuClicked();

        void reportUser();

        /**
         * Makes the presenter of one user's profile, seen by the viewer.
         */
        interface Factory {
            /**
             * StreamProfileModule passes this second id to the model as the stream the profile is
             * opened from, and takes the viewer from the signed-in account.
             */
            Presenter create(String userId, String viewerId);
        }
    }

    interface Model {
        /**
         * A single emission carries everything the card shows: user, own-profile flag, live stream
         * id and the counts.
         */
        Observable<StreamerProfile> loadPlayUser();

        /**
         * Each friend action goes through this one call, told apart by the FriendRequest action
         * type.
         */
        Observable<String> updateFriendState(FriendRequest.ActionType actionType);
    }
}
