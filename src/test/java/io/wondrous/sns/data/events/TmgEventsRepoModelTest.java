/*
 * Checks that TmgEventsRepoModel turns an event into a stored row for the current user, then
 * deletes the rows it hands back as pending. The model writes through ListStore, an in-memory
 * store. It gets the user id from a proxy whose currentUserId emits a fixed value, and its config
 * proxy throws on any call except one named none. Each test blocks on addEvent before it reads
 * store.rows or pendingEvents, so the write has finished when the assertions run.
 */
package io.wondrous.sns.data.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.events.model.SnsEventScreenView;
import io.wondrous.sns.data.events.model.SnsLogin;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import sns.data.db.events.SnsClientEventEntity;
import sns.data.db.events.TmgEventsDataStore;

public class TmgEventsRepoModelTest {

    /** Keeps the rows as the client_events table would, in insertion order. */
    static class ListStore implements TmgEventsDataStore {
        /**
         * Every call on this store shares this list. Rows are appended and never reordered, so
         * index 0 is the first event added.
         */
        final List<SnsClientEventEntity> rows = new ArrayList<>();

        @Override public Completable addOrUpdateEvent(SnsClientEventEntity event) {
            return Completable.fromAction(() -> rows.add(event));
        }

        /**
         * The clear and flush calls throw, so a test that reaches one fails instead of passing on
         * a no-op.
         */
        @Override public Single<Integer> clearEvents() {
            throw new UnsupportedOperationException();
        }

        @Override public Single<Integer> clearEventsForUser(String userId) {
            throw new UnsupportedOperationException();
        }

        @Override public Single<Integer> flushOngoingEvents(String userId) {
            throw new UnsupportedOperationException();
        }

        @Override public Single<List<SnsClientEventEntity>> getEvents(String userId, int limit) {
            return Single.fromCallable(() -> {
                List<SnsClientEventEntity> out = new ArrayList<>();
                for (SnsClientEventEntity row : rows) {
                    // A row is returned only when it belongs to the user, is not ongoing and the
                    // limit still has room; with limit 2 and three matching rows, the third is
                    // skipped.
                    if (row.getUserId().equals(userId) && !row.isOngoing() && out.size() < limit) out.add(row);
                }
                return out;
            });
        }

        @Override public Single<Integer> removeEvents(List<String> uuids) {
            return Single.fromCallable(() -> {
                int before = rows.size();
                rows.removeIf(row -> uuids.contains(row.getUuid()));
                // Reports how many rows went: with two rows before and both uuids listed, this
                // returns 2 - 0 = 2.
                return before - rows.size();
            });
        }
    }

    /**
     * Builds a proxy that returns result for a method with the given name and throws
     * UnsupportedOperationException naming any other method, so an unplanned call shows up as a
     * failure.
     */
    private static <T> T only(Class<T> type, String method, Object result) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().equals(method)) return result;
            throw new UnsupportedOperationException(m.getName());
        }));
    }

    private final ListStore store = new ListStore();

    private final TmgEventsRepoModel model = new TmgEventsRepoModel(store,
            only(ConfigRepository.class, "none", null),
            only(TmgUserApi.class, "currentUserId", Observable.just("user-1")));

    @Test
    public void eventIsStoredForCurrentUserWithItsSchemaAndJsonBody() {
        long before = System.currentTimeMillis();
        model.addEvent(new SnsEventScreenView("view", "live_feed", "stream", null, null)).blockingAwait();

        SnsClientEventEntity row = store.rows.get(0);
        assertEquals("user-1", row.getUserId());
        assertEquals("s_tmg_mobile_screen_view", row.getSchemaName());
        assertEquals(1, row.getSchemaVersion());
        assertFalse(row.isOngoing());
        // The timestamp is stored as a string of epoch millis and must be no earlier than before.
        assertTrue(Long.parseLong(row.getTimestamp()) >= before);
        JsonObject body = JsonParser.parseString(row.getBody()).getAsJsonObject();
        assertEquals("live_feed", body.get("screen_name").getAsString());
    }

    @Test
    public void sentEventsAreRemovedByTheirIds() {
        model.addEvent(new SnsLogin()).blockingAwait();
        model.addEvent(new SnsLogin()).blockingAwait();

        List<SnsClientEventEntity> pending = model.pendingEvents().blockingGet();
        assertEquals(2, pending.size());
        // Two identical login events still get distinct uuids, and removal by uuid depends on
        // that.
        assertFalse(pending.get(0).getUuid().equals(pending.get(1).getUuid()));

        // Passing the pending rows back removes them by uuid, which leaves nothing pending for
        // user-1.
        model.removeEvents(pending).blockingAwait();
        assertTrue(model.pendingEvents().blockingGet().isEmpty());
    }
}
