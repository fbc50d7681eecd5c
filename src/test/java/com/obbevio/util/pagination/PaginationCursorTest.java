/*
 * Checks that PaginationCursor stores the cursor a completed page returns, keeps the previous
 * cursor when a page returns none, and clears it on refresh, which also issues a fresh request.
 */
package com.obbevio.util.pagination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginationCursorTest {

    /**
     * Only the requests matter here; the cancel and completion callbacks do nothing.
     */
    private static final class Listener implements PaginationListener<Long> {
        final List<PaginationRequest<Long>> requests = new ArrayList<>();

        @Override
        public void onPaginateRequest(PaginationRequest<Long> paginator) {
            requests.add(paginator);
        }

        @Override
        public void onPaginateCancel() {
        }

        @Override
        public void onPaginateComplete(Long next, boolean firstPage, boolean lastPage, boolean updatesExist, Bundle state) {
        }
    }

    @Test
    public void theNextPageStartsAtTheCursorTheLastPageGaveUntilARefresh() {
        Listener listener = new Listener();
        PaginationCursor<Long> paginator = new PaginationCursor<>(listener, Long.MAX_VALUE, 10);

        paginator.start();
        assertNull(paginator.cursor);
        listener.requests.get(0).complete(true, 500L, false, null);
        assertEquals(Long.valueOf(500L), paginator.cursor);

        paginator.paginate();
        // A null next cursor leaves 500 in place rather than overwriting it.
        listener.requests.get(1).complete(true, null, false, null);
        assertEquals(Long.valueOf(500L), paginator.cursor);

        paginator.refresh(null);
        assertNull(paginator.cursor);
        // Start, paginate and refresh each issued exactly one request.
        assertEquals(3, listener.requests.size());
    }
}
