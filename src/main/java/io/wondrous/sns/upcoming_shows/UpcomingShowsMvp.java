/*
 * Splits the upcoming shows screen into a View of display states and navigation, a Model of data
 * calls, and a Presenter that starts the load.
 */
package io.wondrous.sns.upcoming_shows;

import io.reactivex.Single;
import io.wondrous.sns.data.model.FollowResult;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.UpcomingShow;

import java.util.List;

/**
 * The upcoming shows screen split into its view, the data it loads and the presenter between them.
 */
public interface UpcomingShowsMvp {

    interface View {

        void showLoadingState();

        void setUpcomingShows(List<UpcomingShow> shows);

        void showEmptyState();

        void showErrorState(String message);

        void updateUserFollowedState(UpcomingShow show);

        void showMiniProfile(String userId);

        void navigateToBroadcast(String broadcastId);
    }

    /**
     * Each call gives one result or one error through an RxJava Single, so a subscriber must
     * handle both.
     */
    interface Model {

        Single<List<UpcomingShow>> loadUpcomingShows();

        Single<FollowResult> followUser(UpcomingShow upcomingShow);

        Single<Boolean> unfollowUser(UpcomingShow upcomingShow);

        Single<List<SnsVideo>> getActiveBroadcastsByUser(String userId);
    }

    interface Presenter {

        void loadUpcomingShows();
    }
}
