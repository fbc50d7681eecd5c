/*
 * Checks paging in RxDataSource. refresh loads the first page through the loader with a null
 * cursor, loadNextPage loads from the last page's cursor and appends the items, and a page with a
 * null cursor ends paging. The second test shows that a refresh made while a next page is still
 * loading discards that page when it arrives. Results are observed on the Android main thread, so
 * each step idles the main looper before its asserts.
 */
package com.obbevio.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.obbevio.api.v1.response.CursorResponse;
import com.obbevio.rx.RxScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class RxDataSourceTest {

    /**
     * Builds a page response from the given items and next cursor, where a null cursor marks the
     * last page.
     */
    private static CursorResponse<String> page(String nextCursor, String... items) {
        CursorResponse<String> response = new CursorResponse<>();
        response.items = Arrays.asList(items);
        response.nextCursor = nextCursor;
        return response;
    }

    @Test
    public void nextPageIsLoadedFromTheCursorAndAppended() {
        // Moves delivery onto the main thread, which under Robolectric runs only when the looper
        // is idled.
        RxScheduler mainThread = new RxScheduler() {
            @Override
            public <T> Observable.Transformer<T, T> composeSchedulers() {
                return observable -> observable.observeOn(AndroidSchedulers.mainThread());
            }
        };
        RxDataSource<String> source = new RxDataSource<>(mainThread, new Handler(Looper.getMainLooper()),
                cursor -> Observable.just(cursor == null ? page("p2", "a", "b") : page(null, "c")));

        source.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, source.getCount());
        assertTrue(source.hasMore());

        // Asks with cursor p2, so the loader returns c, which is appended after a and b.
        source.loadNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> items = Arrays.asList(source.getItem(0), source.getItem(1), source.getItem(2));
        assertEquals(Arrays.asList("a", "b", "c"), items);
        // the last page had no cursor
        assertFalse(source.hasMore());
    }

    @Test
    public void aRefreshDropsTheNextPageThatWasLoading() {
        RxScheduler mainThread = new RxScheduler() {
            @Override
            public <T> Observable.Transformer<T, T> composeSchedulers() {
                return observable -> observable.observeOn(AndroidSchedulers.mainThread());
            }
        };
        // This subject emits only when the test calls onNext, so the next page stays in flight
        // across the refresh.
        PublishSubject<CursorResponse<String>> nextPage = PublishSubject.create();
        List<Observable<CursorResponse<String>>> firstPages = Arrays.asList(
                Observable.just(page("p2", "a", "b")), Observable.just(page("q2", "x", "y")));
        // A one-element array lets the lambda count first-page loads: the first refresh gets a, b
        // and the second gets x, y.
        int[] firstLoads = {0};
        RxDataSource<String> source = new RxDataSource<>(mainThread, new Handler(Looper.getMainLooper()),
                cursor -> cursor == null ? firstPages.get(firstLoads[0]++) : nextPage);
        source.refresh();
        shadowOf(Looper.getMainLooper()).idle();

        // the next page is still loading when the list is refreshed
        source.loadNextPage();
        source.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        // The next page arrives only after the refresh, and the asserts show that c was not
        // appended to x, y.
        nextPage.onNext(page(null, "c"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, source.getCount());
        assertEquals(Arrays.asList("x", "y"), Arrays.asList(source.getItem(0), source.getItem(1)));
        // hasMore stays true because the current first page carries cursor q2.
        assertTrue(source.hasMore());
    }
}
