/*
 * Tests LeaderboardPresenter against a scripted LeaderboardSource. The presenter's view is a
 * dynamic proxy that writes each call into a list as the method name plus its single argument, and
 * the assertions read that list. The io scheduler is replaced by trampoline so source work runs
 * inline, and the main looper is idled to deliver results. The first test walks two pages to the
 * end. The second resolves the pages of two slices out of order.
 */
package io.wondrous.sns.leaderboard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.leaderboard.LeaderboardSlice;
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem;
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardPresenterTest {

    @After
    public void tearDown() {
        // Undoes the scheduler handler each test installs, so no test leaks the trampoline into
        // another.
        RxJavaPlugins.reset();
    }

    @Test
    public void pagesAreLoadedUntilTheLastOne() {
        // Trampoline runs io work on the calling thread, so the only queued delivery left is the
        // main looper's.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<LeaderboardItem> first = Collections.singletonList(new LeaderboardItem.Global("a", new SnsLeaderboardsUserDetails(proxy(SnsUserDetails.class), 0, false)));
        List<LeaderboardItem> second = Collections.singletonList(new LeaderboardItem.Global("b", new SnsLeaderboardsUserDetails(proxy(SnsUserDetails.class), 0, false)));
        LeaderboardSource source = new LeaderboardSource() {
            @Override
            public Single<Pair<List<LeaderboardItem>, Integer>> getLeaders(LeaderboardSlice slice, int offset) {
                // The second pair element is the next offset: offset 0 yields the first page with
                // next offset 1, any other offset yields the second page with null, marking it as
                // the last.
                return Single.just(offset == 0 ? new Pair<>(first, 1) : new Pair<>(second, null));
            }

            @Override
            public SnsUserDetails getUserDetails(String tmgUserId) {
                return null;
            }
        };
        List<String> calls = new ArrayList<>();
        LeaderboardPresenter presenter = presenter(source, calls);

        presenter.onTimeSliceChanged(LeaderboardSlice.TODAY);
        shadowOf(Looper.getMainLooper()).idle();
        List<ObservableEmitter<Void>> emitters = new ArrayList<>();
        // Observable.create hands its emitter to emitters::add on subscribe, which gives the test
        // an emitter to pass to onPaginate; the TestObserver then sees whether the presenter
        // completes it.
        TestObserver<Void> page = Observable.<Void>create(emitters::add).test();
        // true means a further page was requested, since offset 1 is still pending after the first
        // load.
        assertTrue(presenter.onPaginate(emitters.get(0)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("showLoadingState", calls.get(0));
        assertTrue(calls.contains("setLeaders" + first));
        assertTrue(calls.contains("addLeaders" + second));
        // Completion of the emitter is how the presenter signals that the page finished loading.
        page.assertComplete();
        // After a page with a null next offset, onPaginate returns false and loads nothing.
        assertFalse(presenter.onPaginate(emitters.get(0)));
    }

    @Test
    public void rowsOfTheEarlierSliceAreNotShownAfterTheSliceChanges() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<LeaderboardItem> today = Collections.singletonList(new LeaderboardItem.Global("a", new SnsLeaderboardsUserDetails(proxy(SnsUserDetails.class), 0, false)));
        List<LeaderboardItem> week = Collections.singletonList(new LeaderboardItem.Global("b", new SnsLeaderboardsUserDetails(proxy(SnsUserDetails.class), 0, false)));
        // Subjects let the test choose when and in what order each slice's page resolves.
        SingleSubject<Pair<List<LeaderboardItem>, Integer>> todayPage = SingleSubject.create();
        SingleSubject<Pair<List<LeaderboardItem>, Integer>> weekPage = SingleSubject.create();
        LeaderboardSource source = new LeaderboardSource() {
            @Override
            public Single<Pair<List<LeaderboardItem>, Integer>> getLeaders(LeaderboardSlice slice, int offset) {
                return slice == LeaderboardSlice.TODAY ? todayPage : weekPage;
            }

            @Override
            public SnsUserDetails getUserDetails(String tmgUserId) {
                return null;
            }
        };
        List<String> calls = new ArrayList<>();
        LeaderboardPresenter presenter = presenter(source, calls);

        presenter.onTimeSliceChanged(LeaderboardSlice.TODAY);
        // TODAY's request is still pending when the slice switches to THIS_WEEK.
        presenter.onTimeSliceChanged(LeaderboardSlice.THIS_WEEK);
        weekPage.onSuccess(new Pair<>(week, null));
        // TODAY resolves after THIS_WEEK, so its rows arrive late and must not replace the newer
        // slice's rows.
        todayPage.onSuccess(new Pair<>(today, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(calls.contains("setLeaders" + week));
        assertFalse(calls.contains("setLeaders" + today));
    }

    /** A presenter on the source whose view records each call with its one argument. */
    private static LeaderboardPresenter presenter(LeaderboardSource source, List<String> calls) {
        // Methods with one argument record "name" + argument, and all others record the name
        // alone, so a string such as "setLeaders" + first matches that list's toString().
        LeaderboardMvp.View view = (LeaderboardMvp.View) Proxy.newProxyInstance(LeaderboardMvp.View.class.getClassLoader(),
                new Class<?>[]{LeaderboardMvp.View.class},
                (p, method, args) -> calls.add(method.getName() + (args != null && args.length == 1 ? args[0] : "")));
        // The profile and config repositories are proxies whose methods answer with an Observable
        // that never emits.
        return new LeaderboardPresenter(view, new LeaderboardModel(source,
                proxy(SnsProfileRepository.class), proxy(ConfigRepository.class), new LeaderboardProperties()));
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type) {
        // Every method on the proxy answers with Observable.never(), whatever its declared return
        // type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> Observable.never());
    }
}
