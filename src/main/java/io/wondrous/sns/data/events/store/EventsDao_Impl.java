/*
 * Persists client event rows in the SQLite table client_events through Room and exposes each
 * operation as an RxJava type that does nothing until subscribed. Writes go through one insertion
 * adapter and two reusable delete statements built in the constructor, each run inside a database
 * transaction. Reads return an Observable that Room re-queries whenever client_events changes.
 * Bodies, timestamps and UUIDs are turned into strings by the two converter instances when
 * written; on read, bodies and timestamps are parsed back, while the uuid column stays a plain
 * string in JsonClientEvent.
 */
package io.wondrous.sns.data.events.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonElement;

import common.text.strings.builders.TextBuilderHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.data.db.SnsDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventsDao_Impl implements EventsDao {
    public final RoomDatabase database;

    /**
     * Shared by addEvent and addEvents; bind fills the six placeholders in the same column order
     * as the INSERT text.
     */
    public final EntityInsertionAdapter<SnsClientEventEntity> insertionAdapter;

    /**
     * Turns event bodies into text before they are bound on insert.
     */
    public final EventsDao.Converters daoConverters = new EventsDao.Converters();

    /**
     * Converts dates and UUIDs to text on insert, and JSON text and dates back when getEvents
     * reads rows.
     */
    public final SnsDatabase.Converters databaseConverters = new SnsDatabase.Converters();

    /**
     * Compiled once and reused across calls; every acquire must be paired with a release so the
     * statement can be handed out again.
     */
    public final SharedSQLiteStatement deleteForUserStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public EventsDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SnsClientEventEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort the statement and raise an error
                // instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `client_events` (`user_id`,`body`,`timestamp`,`uuid`,`schema_name`,`schema_version`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SnsClientEventEntity value) {
                // Nullable values are bound as SQL NULL explicitly, since Android's bindString
                // rejects a null argument.
                if (value.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserId());
                }
                // A null returned by the converter is stored as NULL rather than as text.
                final String tmp = daoConverters.fromTmgEventBody(value.getBody());
                if (tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp);
                }
                final String tmp_1 = databaseConverters.fromDate(value.getTimestamp());
                if (tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp_1);
                }
                final String tmp_2 = databaseConverters.fromUUID(value.getUuid());
                if (tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tmp_2);
                }
                if (value.getSchemaName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSchemaName());
                }
                // Schema version is bound as a number with no null branch.
                statement.bindLong(6, value.getSchemaVersion());
            }
        };
        this.deleteForUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM client_events WHERE user_id = ?";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM client_events";
                return query;
            }
        };
    }

    @Override
    public Completable addEvent(final SnsClientEventEntity eventEntity) {
        // The inner finally returns the statement to the adapter even if executeInsert throws. The
        // outer finally ends the transaction, which rolls it back unless setTransactionSuccessful
        // was reached.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    final SupportSQLiteStatement stmt = insertionAdapter.acquire();
                    try {
                        insertionAdapter.bind(stmt, eventEntity);
                        stmt.executeInsert();
                    } finally {
                        insertionAdapter.release(stmt);
                    }
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable addEvents(final SnsClientEventEntity... eventEntities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    // All entities share one transaction, so one failed row rolls back the whole
                    // batch; an empty array inserts nothing and completes normally.
                    insertionAdapter.insert(eventEntities);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> clearEvents() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The emitted value is the number of rows deleted, 0 on an empty table.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    final Integer _result = stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    // Released only after the transaction ends, so the next call can acquire the
                    // same compiled statement.
                    deleteAllStatement.release(stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> clearEventsForUser(final String userId) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement stmt = deleteForUserStatement.acquire();
                // A null userId binds NULL, and because user_id = NULL is never true in SQL, the
                // delete then removes 0 rows.
                if (userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, userId);
                }
                database.beginTransaction();
                try {
                    final Integer _result = stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    deleteForUserStatement.release(stmt);
                }
            }
        });
    }

    @Override
    public Observable<List<JsonClientEvent>> getEvents(final String userId) {
        final String _sql = "SELECT `user_id`, `body`, `timestamp`, `uuid`, `schema_name`, `schema_version` FROM client_events WHERE user_id = ?";
        // The query comes from Room's pool with one argument slot and is bound once, outside the
        // callable, so every re-run reuses that binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userId);
        // Room runs the callable again and emits a fresh list each time a write invalidates
        // client_events; false means the read is not wrapped in a transaction.
        return RxRoom.createObservable(database, false, new String[]{"client_events"}, new Callable<List<JsonClientEvent>>() {
            @Override
            public List<JsonClientEvent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up once per run rather than per row; a missing
                    // column throws instead of reading the wrong field.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfSchemaName = CursorUtil.getColumnIndexOrThrow(_cursor, "schema_name");
                    final int _cursorIndexOfSchemaVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "schema_version");
                    // Sized to the row count up front; no matching rows gives an empty list, not
                    // an error.
                    final List<JsonClientEvent> _result = new ArrayList<JsonClientEvent>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final JsonClientEvent _item;
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final JsonElement _tmpBody;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfBody);
                        // Body text is parsed back into a JsonElement, and the timestamp text into
                        // a Date on the next step.
                        _tmpBody = databaseConverters.toJsonElement(_tmp);
                        final Date _tmpTimestamp;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
                        _tmpTimestamp = databaseConverters.toDate(_tmp_1);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpSchemaName;
                        _tmpSchemaName = _cursor.getString(_cursorIndexOfSchemaName);
                        final int _tmpSchemaVersion;
                        _tmpSchemaVersion = _cursor.getInt(_cursorIndexOfSchemaVersion);
                        _item = new JsonClientEvent(_tmpUserId,_tmpBody,_tmpTimestamp,_tmpUuid,_tmpSchemaName,_tmpSchemaVersion);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the pooled query back only when the callable is finalized, because every
            // re-query for the observable's lifetime needs the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> removeEvents(final List<String> uuids) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The IN list is built on each call: with three uuids the SQL becomes DELETE FROM
                // client_events WHERE uuid IN (?,?,?) and the values bind to indexes 1 to 3.
                final StringBuilder _stringBuilder = TextBuilderHelper.builderOf("DELETE FROM client_events WHERE uuid IN (");
                final int _inputSize = uuids.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh each time because the number of placeholders depends on the list
                // size, so it cannot be a shared statement.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : uuids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                database.beginTransaction();
                try {
                    // Returns how many rows matched; uuids with no row are simply not counted.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }
}
