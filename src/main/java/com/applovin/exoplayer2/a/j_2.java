/*
 * Stores a long and an object so one instance can act as a database function, a serializer, a
 * listener event or a background task. As a database function, kind 2 prunes events older than the
 * long, and any other kind saves the long as a transport context's next request time. Only apply
 * and invoke look at the kind, and invoke handles only kind 0.
 */
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.g;

import com.criteo.publisher.f0.b0_2;
import com.criteo.publisher.f0.f0_2;
import com.obbevio.data.usecase.SaveGoldToDatabaseUseCase;

import listeners.ListenerEvent;
import logging.Logger2;
import persistence.DatabaseFunction;
import persistence.EventStore;
import persistence.EventStoreCallback;
import priority.PriorityCodes;
import tasks.Task;
import transport.TransportContext;

public final class j_2 implements com.applovin.exoplayer2.l.p_2.a_2, f0_2, DatabaseFunction, ListenerEvent, Task {

    // Selects which callback body this instance runs
    public final int c;

    /**
     * Holds the timestamp cutoff, the next request time, the written value or the gold amount,
     * depending on which role runs.
     */
    public final long d;

    public final Object e;

    public j_2(long value, Object obj, int kind) {
        this.c = kind;
        this.d = value;
        this.e = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.c;
        long millis = this.d;
        Object target = this.e;
        switch (kind) {
            case 2:
                EventStore eventStore = (EventStore) target;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Logger2 logger = EventStore.TRANSPORT_CONTEXT_BINDER;
                // Calls getClass on the store so that a null target fails before the database is
                // touched.
                eventStore.getClass();
                String[] args = {String.valueOf(millis)};
                // The per-transport counts are read and passed to the callback before the delete,
                // because those rows are gone once it runs.
                EventStore.countByTransport(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new EventStoreCallback(eventStore, 1));
                // Uses the same args as the count, so both see one cutoff: with millis 1000, a row
                // at 999 is counted and deleted and a row at 1000 stays. Returns how many rows
                // were deleted.
                return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
            default:
                Logger2 binder = EventStore.TRANSPORT_CONTEXT_BINDER;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                TransportContext transportContext = (TransportContext) target;
                String[] whereArgs = new String[2];
                ContentValues values = new ContentValues();
                values.put("next_request_ms", Long.valueOf(millis));
                whereArgs[0] = transportContext.getBackendName();
                whereArgs[1] = String.valueOf(PriorityCodes.toInt(transportContext.getPriority()));
                // Insert the context row when no existing one was updated
                if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", whereArgs) < 1) {
                    // The key columns are added to the values that already hold next_request_ms,
                    // so a new row gets all three columns.
                    values.put("backend_name", transportContext.getBackendName());
                    values.put("priority", Integer.valueOf(PriorityCodes.toInt(transportContext.getPriority())));
                    db.insert("transport_contexts", null, values);
                }
                return null;
        }
    }

    @Override
    public final void c(b0_2 writer) {
        com.criteo.publisher.model.d_2 slot = (com.criteo.publisher.model.d_2) this.e;
        // Writes the slot's first value, then the long, then the slot's second value, in that
        // fixed order.
        writer.f(slot.a());
        writer.e(this.d);
        writer.a(slot.b());
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.j((b_2.a_2) this.e, this.d, (b_2) obj);
                return;
            default:
                g.B(obj);
                throw null;
        }
    }

    @Override
    public final void run() {
        SaveGoldToDatabaseUseCase useCase = (SaveGoldToDatabaseUseCase) this.e;
        SaveGoldToDatabaseUseCase.saveGold(this.d, useCase);
    }

    public j_2(Object obj, long value, int kind) {
        this.c = kind;
        this.e = obj;
        this.d = value;
    }
}
