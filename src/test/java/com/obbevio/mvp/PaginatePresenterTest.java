/*
 * Checks that a refresh started while a load-more is running drops the load-more's results. The
 * presenter's loader hands out three PublishSubjects in call order, so the test controls when each
 * load emits. A proxied view records the items of each updateItems call. First comes a first load,
 * then a load-more, then a refresh before the load-more emits. The stale page arrives after the
 * refresh and is neither shown nor used as the next cursor.
 */
package com.obbevio.mvp;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rx.subjects.PublishSubject;

public class PaginatePresenterTest {

    @Test
    public void aRefreshDropsTheLoadMoreStillRunning() {
        PublishSubject<PaginatePresentationModel> first = PublishSubject.create();
        PublishSubject<PaginatePresentationModel> next = PublishSubject.create();
        PublishSubject<PaginatePresentationModel> refresh = PublishSubject.create();
        List<PublishSubject<PaginatePresentationModel>> pages = new ArrayList<>(Arrays.asList(first, next, refresh));
        // Each load, whatever its cursor, takes the next subject in order; a fourth load would
        // throw IndexOutOfBoundsException.
        PaginatePresenter<PaginatePresentationModel> presenter = new PaginatePresenter<>(cursor -> pages.remove(0));
        List<Object> shown = new ArrayList<>();
        presenter.attachView((PaginateMvp.View<PaginatePresentationModel>) Proxy.newProxyInstance(
                PaginateMvp.View.class.getClassLoader(), new Class<?>[] {PaginateMvp.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("updateItems")) {
                        // Only updateItems is recorded; every other view call returns null.
                        shown.add(((PaginatePresentationModel) args[0]).items);
                    }
                    return null;
                }));

        presenter.loadFirst();
        // The first page gives cursor "page2" and items ["a"], then completes.
        first.onNext(new PaginatePresentationModel("page2", Arrays.asList("a")));
        first.onCompleted();
        presenter.loadNext();
        // The refresh starts while the load-more from the line above has not emitted.
        presenter.loadFirst();
        refresh.onNext(new PaginatePresentationModel("fresh", Arrays.asList("b")));
        // Emitted after the refresh, this page must not reach the view or change the cursor.
        next.onNext(new PaginatePresentationModel("stale", Arrays.asList("old")));

        assertEquals(Arrays.asList(Arrays.asList("a"), Arrays.asList("b")), shown);
        // The cursor is the refresh's, not "stale".
        assertEquals("fresh", presenter.nextCursor);
    }
}
