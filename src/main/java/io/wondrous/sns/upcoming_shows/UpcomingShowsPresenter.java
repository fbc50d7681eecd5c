/*
 * Connects the upcoming-shows view to its model. loadUpcomingShows shows the spinner, subscribes
 * to the model's list and routes the result to the list, empty or error state. The two inner
 * observers apply follow and unfollow results to the given UpcomingShow and refresh its row.
 * Subscriptions go into one CompositeDisposable shared with the fragment, which clears it when its
 * view is destroyed.
 */
package io.wondrous.sns.upcoming_shows;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.wondrous.sns.data.model.FollowResult;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.UpcomingShow;

import java.util.List;

public class UpcomingShowsPresenter implements UpcomingShowsMvp.Presenter {

    public final UpcomingShowsMvp.View view;
    public final UpcomingShowsMvp.Model model;
    /**
     * Shared with the fragment, which adds its click and follow subscriptions here as well.
     */
    public final CompositeDisposable disposables;

    public UpcomingShowsPresenter(UpcomingShowsMvp.View view, UpcomingShowsMvp.Model model) {
        this.view = view;
        this.model = model;
        disposables = new CompositeDisposable();
    }

    public void loadUpcomingShows() {
        view.showLoadingState();
        Single<List<UpcomingShow>> upcomingShowsLoadSingle = model.loadUpcomingShows();
        DisposableSingleObserver<List<UpcomingShow>> upcomingShowsLoadObserver = new DisposableSingleObserver<List<UpcomingShow>>() {

            @Override
            public void onSuccess(List<UpcomingShow> shows) {
                // Zero shows leads to showEmptyState, while three shows are all handed to the
                // view.
                if(!shows.isEmpty()) {
                   view.setUpcomingShows(shows);
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorState(e.getLocalizedMessage());
            }
        };
        upcomingShowsLoadSingle.subscribe(upcomingShowsLoadObserver);
        // The observer is the Disposable, so a clear cancels the pending load.
        disposables.add(upcomingShowsLoadObserver);
    }

    public void onActiveBroadcastsLoaded(SnsUserDetails userDetails, List<SnsVideo> broadcasts) throws Exception {
        // With two active broadcasts, the one at index 0 opens. An empty list means no active
        // broadcast, so the owner's mini profile is shown.
        if (broadcasts.isEmpty()) {
            view.showMiniProfile(userDetails.getUser().getObjectId());
        } else {
            view.navigateToBroadcast(broadcasts.get(0).getObjectId());
        }
    }

    /**
     * Inner class, so its callbacks reach the presenter's view. It changes the passed show in
     * place and then asks the view to refresh that owner's row.
     */
    class FollowUserObserver extends DisposableSingleObserver<FollowResult> {

        private UpcomingShow show;

        FollowUserObserver(UpcomingShow show) {
            this.show = show;
        }

        @Override
        public void onSuccess(FollowResult snsFollow) {
            show.setFollowed(true);
            view.updateUserFollowedState(show);
        }

        @Override
        public void onError(Throwable e) {
            // The follow flag is left untouched, so the row keeps its old state while the view
            // stops refreshing and shows the message.
            view.showErrorState(e.getLocalizedMessage());
        }
    }

    /**
     * Mirrors FollowUserObserver but sets the flag to false, and ignores the emitted Boolean
     * value.
     */
    class UnfollowUserObserver extends DisposableSingleObserver<Boolean> {

        private UpcomingShow show;

        UnfollowUserObserver(UpcomingShow show) {
            this.show = show;
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            show.setFollowed(false);
            view.updateUserFollowedState(show);
        }

        @Override
        public void onError(Throwable e) {
            view.showErrorState(e.getLocalizedMessage());
        }
    }
}
