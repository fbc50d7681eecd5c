/*
 * Drives OffsetPaginationHelper with a listener that records each request, each cancel and each
 * completion as next/firstPage/lastPage. One test pages by items of 20 until the last page; the
 * other shows that a failed request cancels without moving the position and that a request
 * superseded by a refresh is ignored.
 */
package com.obbevio.util.pagination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffsetPaginationTest {

    /**
     * Requests are kept rather than answered, so each test decides when and how every page
     * finishes, one step at a time.
     */
    private static final class Listener implements PaginationListener<Integer> {
        final List<PaginationRequest<Integer>> requests = new ArrayList<>();
        final List<String> completed = new ArrayList<>();
        int cancels;

        @Override
        public void onPaginateRequest(PaginationRequest<Integer> paginator) {
            requests.add(paginator);
        }

        @Override
        public void onPaginateCancel() {
            cancels++;
        }

        @Override
        public void onPaginateComplete(Integer next, boolean firstPage, boolean lastPage, boolean updatesExist, Bundle state) {
            completed.add(next + "/" + firstPage + "/" + lastPage);
        }
    }

    @Test
    public void pagesAdvanceByItemsUntilTheLastPage() {
        Listener listener = new Listener();
        OffsetPaginationHelper helper = new OffsetPaginationHelper(listener, 20, OffsetPaginationHelper.PositionType.ITEM);

        helper.start();
        assertTrue(helper.isRequesting());
        // A second paginate while the first request is still open returns false and issues no new
        // request.
        assertFalse(helper.paginate());
        listener.requests.get(0).complete(true, null, false, null);

        assertTrue(helper.paginate());
        // This page reports lastPage, so its completion records 40 (20 + 20 items) and paginate
        // refuses afterwards.
        listener.requests.get(1).complete(true, null, true, null);

        assertEquals(2, listener.requests.size());
        assertEquals("[20/true/false, 40/false/true]", listener.completed.toString());
        assertFalse(helper.paginate());
    }

    @Test
    public void aFailedOrStaleRequestLeavesThePositionAlone() {
        Listener listener = new Listener();
        OffsetPaginationHelper helper = new OffsetPaginationHelper(listener, 20, OffsetPaginationHelper.PositionType.ITEM);

        helper.start();
        listener.requests.get(0).fail();
        assertEquals(1, listener.cancels);
        assertEquals(0, (int) helper.getPosition());

        helper.paginate();
        listener.requests.get(1).complete(true, null, false, null);
        helper.paginate();
        helper.refresh(null);
        // Request 2 was superseded by the refresh's request 3, so its completion adds nothing.
        listener.requests.get(2).complete(true, null, false, null);
        assertEquals("[20/true/false]", listener.completed.toString());

        // The refresh restarted from zero, so its page also ends on 20 and counts as the first
        // page.
        listener.requests.get(3).complete(true, null, false, null);
        assertEquals("[20/true/false, 20/true/false]", listener.completed.toString());
    }
}
