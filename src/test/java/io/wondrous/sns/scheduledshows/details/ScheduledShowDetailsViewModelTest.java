/*
 * Checks that one calendar tap opens the calendar once, at the show's end time, even when the live
 * config is emitted again afterwards. Collaborators are proxies that return a fixed result from
 * one named method and null from all others. The live config flows through a BehaviorSubject,
 * which replays it on subscription and lets the test push it again after the tap.
 */
package io.wondrous.sns.scheduledshows.details;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ScheduledShowsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.ScheduledShowsConfig;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow;
import io.wondrous.sns.scheduledshows.list.ScheduledShowState;
import io.wondrous.sns.tracker.LogSnsTracker;
import kotlin.Pair;

public class ScheduledShowDetailsViewModelTest {

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, String method, Object result) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, m, args) -> m.getName().equals(method) ? result : null);
    }

    @Test
    public void oneCalendarTapOpensTheCalendarOnceAtTheShowsEndEvenWhenTheConfigComesAgain() {
        // The show starts at 1,000,000 ms; most of its other fields are empty, null or off.
        ScheduledShow show = new ScheduledShow("s-1", "Morning show", "", 1_000_000L, "u-1", "Ann", null, null,
                "n-1", null, "t-1", null, false, false, false, SnsBadgeTier.TIER_NONE, false, false, null);
        LiveConfig config = proxy(LiveConfig.class, "getScheduledShowsConfig",
                new ScheduledShowsConfig(true, false, 15, 3_600_000L, true));
        BehaviorSubject<LiveConfig> liveConfig = BehaviorSubject.createDefault(config);
        ScheduledShowDetailsViewModel viewModel = new ScheduledShowDetailsViewModel(
                new ScheduledShowState(show, false, false), "upcoming", new LogSnsTracker(),
                proxy(SnsProfileRepository.class, "currentUserId", Observable.never()),
                proxy(ScheduledShowsRepository.class, "getShow", Observable.never()),
                proxy(ConfigRepository.class, "getLiveConfig", liveConfig));
        TestObserver<Pair<ScheduledShow, Long>> calendar = viewModel.getOpenCalendar().test();

        viewModel.onCalendarClicked();
        // Emitting the same config again after the tap must not open the calendar a second time.
        liveConfig.onNext(config);

        calendar.assertValueCount(1);
        assertEquals(4_600_000L, (long) calendar.values().get(0).getSecond());
    }
}
