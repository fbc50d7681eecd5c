/*
 * Groups the model, presenter and view contracts of the live stream summary screen. The presenter
 * calls the model for summary data and friend actions, then pushes results to the view through its
 * show, update and hide methods. The view also takes loading indicators through LoadingMvpView.
 */
package com.obbevio.live.stream.play.live.summary;

import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.User;
import com.obbevio.live.mvp.LoadingMvpView;

import rx.Observable;

public class StreamLiveSummaryMvp {
    public interface Model {
        String broadcasterId();

        /**
         * Emits one combined summary of the stream, the broadcaster's friend count and their
         * number of broadcasts.
         */
        Observable<StreamLiveSummaryInfo> loadSummary2();

        Observable<String> updateFriendState(FriendRequest.ActionType action);
    }

    public interface Presenter extends MvpPresenter<View> {
        void loadSummary();
        void sendMessage();
        void addFriend();
        void acceptFriend();
        void ignoreFriend();

        void closeSelected();

        /**
         * Builds a presenter for one broadcaster and stream; StreamLiveSummaryView calls it from
         * createPresenter with its own fields.
         */
        interface Factory {
            Presenter create(User user, String streamId);
        }
    }

    public interface View extends MvpView, LoadingMvpView {
        void showBroadcasterPhoto(@Nullable String photoUrl);

        void showViewersCount(int count);

        void showApplauseCount(long count);

        void showDuration(long duration);

        void showUser(User user);

        void showFriendsCount(int count);

        void showBroadcastsCount(int broadcastsCount);

        void showConversations(String broadcasterId);

        void hideFriendButton();

        /**
         * Takes the same integer connection codes that StreamLiveSummaryView.showUser switches on.
         */
        void updateFriendStatus(int state);

        void showError();

        void closeStream();
    }
}
