/*
 * Two tests of the meetme data flow against one fake service. The first drives an
 * OffsetPaginationHelper with page size 3 over a fake that holds 7 matches, and checks that
 * requests stop after the first short page. The second checks that MeetmePlayerRepository hands
 * every createMeetmePlayer result to its callback, errors included. It also checks that
 * firstPlayers keeps each successfully fetched user once, in the order they were first asked for.
 * Both fakes answer synchronously, so each call has finished before the next line runs.
 */
package com.obbevio.meetme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.util.pagination.PaginationResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeetmeMatchesAndPlayersTest {

    /** Answers as MeetmeService does: a page of 3 matches, 7 in all; players by id, "gone" fails. */
    private static final class FakeService implements IMeetmeService {
        /**
         * One "page:count:isContacted" entry per matches request, in call order.
         */
        final List<String> asked = new ArrayList<>();

        @Override
        public void hideMatch(String primaryUserId, String userId, Callback<Boolean> callback) {
        }

        @Override
        public void getMeetmeMatches(String primaryUserId, int page, int count, Boolean isContacted,
                Callback<PaginationResult> cb) {
            asked.add(page + ":" + count + ":" + isContacted);
            // Items left for the page, clamped to 0..count: page 0 gives 3, page 1 gives 3, page 2
            // gives min(3, 1) = 1, page 3 gives 0.
            int size = Math.max(0, Math.min(count, 7 - page * count));
            // The second argument is true only for a page shorter than count; here that first
            // happens on page 2.
            cb.onSuccess(new PaginationResult(page, size < count));
        }

        @Override
        public void getMeetmePlayers(String primaryUserId, int count, Callback<Integer> cb) {
        }

        @Override
        public void vote(String primaryUserId, String userId, boolean yes, Callback<Boolean> cb) {
        }

        @Override
        public void getLikesYou(String primaryUserId, int page, int count, Callback<PaginationResult> cb) {
        }

        @Override
        public void createMeetmePlayer(String primaryUserId, String userId, Callback<MeetmePlayer> cb) {
            if ("gone".equals(userId)) {
                cb.onError(404);
            } else {
                // Copied to a local because inside the initializer below, userId names the
                // MeetmePlayer field and would hide the parameter.
                String id = userId;
                // An anonymous subclass whose instance initializer sets the player's userId field.
                cb.onSuccess(new MeetmePlayer() {{ this.userId = id; }});
            }
        }
    }

    /** Requests each page as the matches screens do (requestMatches). */
    private static final class Screen implements PaginationListener<Integer> {
        final FakeService service = new FakeService();
        /**
         * Listener is this screen and page size 3; pageSize is read back as the count of each
         * request.
         */
        final OffsetPaginationHelper paginator = new OffsetPaginationHelper(this, 3);

        @Override
        public void onPaginateRequest(PaginationRequest<Integer> request) {
            // PaginationCallback carries the service's result back to the request, so the
            // paginator learns whether the page was the last.
            service.getMeetmeMatches("me", paginator.getPage(), paginator.pageSize, false,
                    new PaginationCallback<>(request));
        }

        @Override
        public void onPaginateCancel() {
        }

        @Override
        public void onPaginateComplete(Integer next, boolean firstPage, boolean lastPage, boolean updatesExist,
                Bundle state) {
        }
    }

    @Test
    public void matchesArePagedUntilAShortPage() {
        Screen screen = new Screen();
        screen.paginator.start();
        // The empty body is enough because each paginate() runs a whole synchronous request before
        // returning.
        while (screen.paginator.paginate()) {
        }
        // Pages 0, 1 and 2 of 3 each, not contacted; page 2 returns 1 item and ends the paging.
        assertEquals("[0:3:false, 1:3:false, 2:3:false]", screen.service.asked.toString());
        // Once the short page is in, further paginate calls return false.
        assertFalse(screen.paginator.paginate());
    }

    @Test
    public void aPlayerAskedForComesFirstOnce() {
        MeetmePlayerRepository repository = new MeetmePlayerRepository(new FakeService());
        List<String> results = new ArrayList<>();
        Callback<MeetmePlayer> callback = new Callback<MeetmePlayer>() {
            @Override
            public void onSuccess(MeetmePlayer player) {
                results.add(player.userId());
            }

            @Override
            public void onError(int code) {
                results.add("error " + code);
            }
        };

        // "a" is asked for twice, and "gone" is answered with error 404 by the fake.
        repository.createMeetmePlayer("me", "a", callback);
        repository.createMeetmePlayer("me", "b", callback);
        repository.createMeetmePlayer("me", "a", callback);
        repository.createMeetmePlayer("me", "gone", callback);

        // Every call reaches the callback, including the repeated "a" and the failure.
        assertEquals("[a, b, a, error 404]", results.toString());
        List<String> order = new ArrayList<>();
        for (MeetmePlayer player : repository.firstPlayers) {
            order.add(player.userId());
        }
        // Repeating "a" neither adds it again nor moves it behind "b", and the failed "gone" is
        // not kept.
        assertEquals("[a, b]", order.toString());
    }
}
