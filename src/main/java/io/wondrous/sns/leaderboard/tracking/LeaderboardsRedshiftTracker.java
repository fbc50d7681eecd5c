/*
 * Turns leaderboard UI actions into Redshift analytics events. Each handler registers its event
 * class, creates an event through redshift.createEvent, adds any fields such as the current tab,
 * and passes it to track, which forwards it with sendEvent. The shared Redshift instance is the
 * only state, and flush pushes out its pending events.
 */
package io.wondrous.sns.leaderboard.tracking;

import io.wondrous.sns.leaderboard.LeaderboardSlice;
import io.wondrous.sns.leaderboard.LeaderboardType;
import io.wondrous.sns.tracking.Event;
import io.wondrous.sns.tracking.redshift.Redshift;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LeaderboardsRedshiftTracker implements LeaderboardsTracker {

    public final Redshift redshift;

    @Inject
    public LeaderboardsRedshiftTracker(Redshift redshift) {
        this.redshift = redshift;
    }

    /**
     * createEvent may return null, so a null event is dropped here rather than being sent.
     */
    public final void track(Event event) {
        if (event != null) {
            redshift.sendEvent(event);
        }
    }

    @Override
    public void flush() {
        // Forwards to the Redshift flush with true as its argument; no event is created.
        redshift.flush(true);
    }

    @Override
    public void onMostDiamondsActivated() {
        // Every handler registers its event class before calling createEvent with it, including on
        // repeat calls.
        redshift.registerEventType(SnsLeaderboardsMostDiamondsActivatedEvent.class);
        track(redshift.createEvent(SnsLeaderboardsMostDiamondsActivatedEvent.class, null));
    }

    @Override
    public void onMostPopularActivated() {
        redshift.registerEventType(SnsLeaderboardsMostPopularActivedEvent.class);
        track(redshift.createEvent(SnsLeaderboardsMostPopularActivedEvent.class, null));
    }

    @Override
    public void onOpenProfile(LeaderboardType currentTab) {
        redshift.registerEventType(SnsLeaderboardsOpenProfileEvent.class);
        final SnsLeaderboardsOpenProfileEvent event = redshift.createEvent(SnsLeaderboardsOpenProfileEvent.class, null);
        // The tab is only added to a created event; a null event skips both the tab and the send.
        if (event != null) {
            event.putCurrentTab(currentTab);
            track(event);
        }
    }

    @Override
    public void onOpenBroadcast(LeaderboardType currentTab) {
        redshift.registerEventType(SnsLeaderboardsOpenBroadcastEvent.class);
        final SnsLeaderboardsOpenBroadcastEvent event = redshift.createEvent(SnsLeaderboardsOpenBroadcastEvent.class, null);
        if (event != null) {
            event.putCurrentTab(currentTab);
            track(event);
        }
    }

    @Override
    public void onLeaderboardsOpened() {
        redshift.registerEventType(SnsLeaderboardsOpenedEvent.class);
        track(redshift.createEvent(SnsLeaderboardsOpenedEvent.class, null));
    }

    @Override
    public void onRefreshed(LeaderboardType currentTab) {
        redshift.registerEventType(SnsLeaderboardsRefreshedEvent.class);
        final SnsLeaderboardsRefreshedEvent event = redshift.createEvent(SnsLeaderboardsRefreshedEvent.class, null);
        if (event != null) {
            event.putCurrentTab(currentTab);
            track(event);
        }
    }

    @Override
    public void onFavoriteChanged(LeaderboardType currentTab, boolean newFavoriteState) {
        redshift.registerEventType(SnsLeaderboardsFavoriteChangedEvent.class);
        final SnsLeaderboardsFavoriteChangedEvent event = redshift.createEvent(SnsLeaderboardsFavoriteChangedEvent.class, null);
        if (event != null) {
            event.putCurrentTab(currentTab);
            // The new state is stored under "favorited" next to the tab field.
            event.put("favorited", newFavoriteState);
            track(event);
        }
    }

    @Override
    public void onSliceSelected(LeaderboardSlice slice, LeaderboardType currentTab) {
        redshift.registerEventType(SnsLeaderboardsSliceChangedEvent.class);
        final SnsLeaderboardsSliceChangedEvent event = redshift.createEvent(SnsLeaderboardsSliceChangedEvent.class, null);
        if (event != null) {
            // Sends the slice's log marker, e.g. ALL_TIME gives "all"; a null slice throws
            // NullPointerException at this line once registration and creation have run.
            event.put("new_slice", slice.mLogsMarker);
            event.putCurrentTab(currentTab);
            track(event);
        }
    }
}
