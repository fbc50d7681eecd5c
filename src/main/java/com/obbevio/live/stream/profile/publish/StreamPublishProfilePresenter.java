/*
 * Drives the stream publisher's profile card. loadUser fetches a StreamerProfile from the model
 * and pushes each field and button state into the view. The friend, mute and block actions call
 * the model, then update or close the view. Every Rx subscription made here is added to the
 * inherited subscriptions collection. Friend actions change the view at once without waiting for
 * the request, while mute results reach the view only through the subscriber callbacks.
 */
package com.obbevio.live.stream.profile.publish;

import com.obbevio.R;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.StreamResponse;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.profile.StreamerProfile;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class StreamPublishProfilePresenter
        extends MvpRxJavaPresenter<StreamPublishProfileMvp.View>
        implements StreamPublishProfileMvp.Presenter {

    public final StreamPublishProfileMvp.Model model;
    /**
     * Gate for the top-talent badge: when false, the badge stays off even for a top-talent user.
     */
    public final boolean topTalentAllowed;

    public StreamPublishProfilePresenter(boolean topTalentAllowed,
                            StreamPublishProfileMvp.Model model) {
        this.model = model;

        this.topTalentAllowed = topTalentAllowed;
    }

    @Override
    public void acceptFriend() {
        // Sends ACCEPT and shows friend status code 3 straight away, without waiting for the
        // outcome; no subscriber callback is overridden here.
        Subscription subscription =
                model.updateFriendState(FriendRequest.ActionType.ACCEPT).subscribe(new StubSubscriber());
        subscriptions.add(subscription);
        getView().updateFriendStatus(3);
    }

    @Override
    public void addFriend() {
        Subscription subscription=
                model.updateFriendState(FriendRequest.ActionType.SEND).subscribe(new StubSubscriber());
        subscriptions.add(subscription);
        // Like acceptFriend, the status code 5 is shown before the SEND request completes.
        getView().updateFriendStatus(5);
    }

    @Override
    public void handleBlockUnblock() {
        // Toggles blocking from the model's current state, then closes the profile through the
        // view; the model calls' results are not observed here.
        if (model.isUserBlocked()) {
            model.unBlockUser();
        } else {
            model.blockUser();
        }

        getView().finish();
    }

    @Override
    public void handleMutingUnMuting() {
        // Shows a progress toast first, then subscribes to the matching model call. Success shows
        // the confirmation and failure shows the error, and the view closes the profile in both
        // cases.
        if (model.isUserMuted()) {
            getView().showMuteProgress(false, model.userName());

            Subscription subscription = model.unMuteUser().subscribe(new StubSubscriber() {

                @Override
                public void onError(Throwable e) {
                    getView().showMuteError();
                }

                @Override
                public void onNext(Object o) {
                    StreamResponse response = (StreamResponse) o;
                    showMuteResult();
                }

                public void showMuteResult() {
                    // The confirmation flag is the opposite of the muted state read above: false
                    // here means the user was unmuted.
                    getView().showMuteConfirmation(false, model.userName());
                }
            });

            subscriptions.add(subscription);
        } else {
            getView().showMuteProgress(true, model.userName());
            Subscription subscription = model.muteUser().subscribe(new StubSubscriber() {
                @Override
                public void onError(Throwable e) {
                    getView().showMuteError();
                }

                @Override
                public void onNext(Object aVoid) {
                    StreamResponse response = (StreamResponse) aVoid;
                    showMuteResult();
                }

                public void showMuteResult() {
                    getView().showMuteConfirmation(true, model.userName());
                }
            });

            subscriptions.add(subscription);
        }
    }

    @Override
    public void ignoreFriend() {
        Subscription subscription=
                model.updateFriendState(FriendRequest.ActionType.REJECT).subscribe(new StubSubscriber());
        subscriptions.add(subscription);
        getView().hideFriendButton();
    }

    @Override
    public void loadUser() {
        // Shows the loading state, then fills the card from the loaded profile. On failure it
        // shows a generic error and closes instead, so hideLoading is never reached on that path.
        getView().showLoading();
        Subscription subscription = model.loadPublishUser().subscribe(new StubSubscriber() {
            @Override
            public void onError(Throwable e) {
                getView().showError(ErrorMessage.ofResource(R.string.error_generic));
                getView().finish();
            }

            @Override
            public void onNext(Object o) {
                StreamerProfile profile = (StreamerProfile) o;
            getView().hideLoading();

            User user = profile.user;
            getView().updateUserName(user.displayName());
            getView().updateUserPhoto(user.photoTemplateUrl());
            getView().updateStreamsCount(profile.streamsCount);
            // The badge needs both the constructor flag and the user's own flag.
            getView().updateTopTalent(topTalentAllowed && user.isTopTalent());

            // Negative counts are shown as zero, e.g. -1 becomes 0, while 0 and above pass through
            // unchanged.
            int friendCount = user.friendCount() > -1 ? user.friendCount() : 0;

            getView().updateFriendsCount(friendCount);

            getView().updateApplauseCount(profile.applauseCount);

            getView().updateViewersCount(profile.viewersCount);

            getView().showGiftWorth();

            if (profile.liveStreamId != null) {
                getView().showLive();
            } else {
                getView().hideLive();
            }

            // On one's own profile the report, friend and block controls are all hidden.
            if (profile.isOwnProfile) {
                getView().hideReportButton();
                getView().hideFriendButton();
                getView().hideBlockButton();
            } else {
                getView().showReportButton();

                int connectionStatus = user.primaryConnectionState();
                // Connection states 0 and 2 hide the friend button; any other state shows it and
                // is passed on as the badge code.
                if (connectionStatus == 0 || connectionStatus == 2) {
                    getView().hideFriendButton();
                } else {
                    getView().showFriendButton();
                    getView().updateFriendStatus(connectionStatus);
                }

                if (user.isBlocked()) {
                    getView().showUnblockButton();
                } else {
                    getView().showBlockButton();
                }
            }
        }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void onMenuClicked() {
        // Passes the current mute and block states so the menu can label those items as toggles.
        getView().showMenuOptions(model.isUserMuted(), model.isUserBlocked());
    }

    @Override
    public void reportUser() {
        getView().navigateToReportUser();
    }

    @Override
    public void selectedBlock() {
        // Asks for confirmation first; the dialog's positive button then calls handleBlockUnblock.
        getView().showBlockDialog(model.isUserBlocked(), model.userName());
    }
}
