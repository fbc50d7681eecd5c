/*
 * Contract for a viewer's profile card seen by the broadcaster during their own stream. Besides
 * the friend and report actions of the watcher's card, it adds muting and blocking. In the Model,
 * the block calls and the blocked and muted checks are synchronous. Muting and unmuting return
 * Observables of StreamResponse. The View's mute and block calls take the current state as
 * booleans, so one method covers both directions.
 */
package com.obbevio.live.stream.profile.publish;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.response.StreamResponse;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.profile.StreamerProfile;

import rx.Observable;

/**
 * The profile of a viewer as the broadcaster sees it, with muting and blocking.
 */
public interface StreamPublishProfileMvp {

    interface View extends MvpView {
        void finish();

        void hideBlockButton();

        void hideFriendButton();

        void hideLive();

        void hideLoading();

        void hideReportButton();

        void navigateToReportUser();

        void showBlockButton();

        /**
         * isBlocked tells the dialog which way to word the action; blockName is the name shown in
         * it.
         */
        void showBlockDialog(boolean isBlocked, String blockName);

        void showError(ErrorMessage error);

        void showFriendButton();

        void showGiftWorth();

        void showLive();

        void showLoading();

        /**
         * Both flags are passed so the menu can offer mute or unmute and block or unblock for the
         * current state.
         */
        void showMenuOptions(boolean isUserMuted, boolean isBlocked);

        /**
         * mute is true after muting and false after unmuting, so one confirmation serves both.
         */
        void showMuteConfirmation(boolean mute, String username);

        void showMuteError();

        /**
         * Takes the same pair as the confirmation, so progress and result text match.
         */
        void showMuteProgress(boolean mute, String username);

        void showReportButton();

        void showUnblockButton();

        void updateApplauseCount(long applauseCount);

        void updateFriendStatus(int friendBadge);

        void updateFriendsCount(int friendCount);

        void updateStreamsCount(int streamCount);

        void updateTopTalent(boolean isTopTalent);

        void updateViewersCount(int viewerCount);

        void updateUserName(String username);

        void updateUserPhoto(String userPhotoUrl);
    }

    interface Presenter extends MvpPresenter<View> {
        void acceptFriend();

        void addFriend();

        void handleBlockUnblock();

        void handleMutingUnMuting();

        void ignoreFriend();

        void loadUser();

        void onMenuClicked();

        void reportUser();

        void selectedBlock();

        /**
         * Makes the presenter of one user's profile in the broadcaster's stream.
         */
        interface Factory {
            /**
             * The module passes streamId as the stream in which mutes are made.
             */
            Presenter create(String userId, String streamId);
        }
    }

    interface Model {
        /**
         * Returns nothing, so the caller learns the result only through isUserBlocked.
         */
        void blockUser();

        /**
         * Synchronous, unlike loadPublishUser, so the menu can read it without waiting on a
         * network call.
         */
        boolean isUserBlocked();

        boolean isUserMuted();

        Observable<StreamerProfile> loadPublishUser();

        /**
         * Muting goes through the stream and returns its StreamResponse, unlike blocking.
         */
        Observable<StreamResponse> muteUser();

        void unBlockUser();

        Observable<StreamResponse> unMuteUser();

        Observable<String> updateFriendState(FriendRequest.ActionType actionType);

        /**
         * Gives the name the mute and block messages show, without reloading the profile.
         */
        String userName();
    }
}
