/*
 * Runs a presenter's load against three stub models (one with a list, one empty, one failing) and
 * records the view calls in order in a single list shared by all three presenters. Each model
 * returns an already completed Single, and the assertion runs right after the loads with no
 * scheduler driven by the test. The follow and broadcast methods return Singles that never
 * complete, since this test does not use them.
 */
package io.wondrous.sns.upcoming_shows;

import static org.junit.Assert.assertEquals;

import io.reactivex.Single;
import io.wondrous.sns.data.model.FollowResult;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.UpcomingShow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class UpcomingShowsPresenterTest {

    @Test
    public void loadShowsTheListOrTheEmptyState() {
        List<String> calls = new ArrayList<>();
        // Only the four state methods record anything; the other view methods are no-ops.
        UpcomingShowsMvp.View view = new UpcomingShowsMvp.View() {
            @Override public void showLoadingState() { calls.add("loading"); }
            @Override public void setUpcomingShows(List<UpcomingShow> shows) { calls.add("shows " + shows.size()); }
            @Override public void showEmptyState() { calls.add("empty"); }
            @Override public void showErrorState(String message) { calls.add("error " + message); }
            @Override public void updateUserFollowedState(UpcomingShow show) { }
            @Override public void showMiniProfile(String userId) { }
            @Override public void navigateToBroadcast(String broadcastId) { }
        };

        new UpcomingShowsPresenter(view, model(Single.just(Collections.singletonList(new UpcomingShow("banner"))))).loadUpcomingShows();
        new UpcomingShowsPresenter(view, model(Single.just(Collections.emptyList()))).loadUpcomingShows();
        new UpcomingShowsPresenter(view, model(Single.error(new IllegalStateException("offline")))).loadUpcomingShows();

        // Each load is expected to show loading first and then exactly one outcome: the list size,
        // the empty state for an empty list, or the error with its message.
        assertEquals(Arrays.asList("loading", "shows 1", "loading", "empty", "loading", "error offline"), calls);
    }

    private static UpcomingShowsMvp.Model model(Single<List<UpcomingShow>> shows) {
        return new UpcomingShowsMvp.Model() {
            @Override public Single<List<UpcomingShow>> loadUpcomingShows() { return shows; }
            @Override public Single<FollowResult> followUser(UpcomingShow upcomingShow) { return Single.never(); }
            @Override public Single<Boolean> unfollowUser(UpcomingShow upcomingShow) { return Single.never(); }
            @Override public Single<List<SnsVideo>> getActiveBroadcastsByUser(String userId) { return Single.never(); }
        };
    }
}
