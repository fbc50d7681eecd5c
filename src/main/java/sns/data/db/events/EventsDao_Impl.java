/*
 * Runs each EventsDao query against client_events through Room. Each write runs in a Room
 * transaction, and the Single writes return the changed-row count. The three fixed-text statements
 * are SharedSQLiteStatement objects built once in the constructor and shared through acquire and
 * release. removeEvents compiles a new statement on each call because its placeholder count
 * follows the list size.
 */
package sns.data.db.events;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of {@link EventsDao} over the client_events table. Nothing runs until the
 * returned Rx type is subscribed; each subscription runs the statement again.
 */
public final class EventsDao_Impl implements EventsDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnsClientEventEntity> __insertionAdapterOfSnsClientEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearEvents;

  private final SharedSQLiteStatement __preparedStmtOfClearEventsForUser;

  private final SharedSQLiteStatement __preparedStmtOfFlushOngoingEvents;

  public EventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnsClientEventEntity = new EntityInsertionAdapter<SnsClientEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `client_events` (`user_id`,`body`,`timestamp`,`uuid`,`schema_name`,`schema_version`,`is_ongoing`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsClientEventEntity value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getBody());
        stmt.bindString(3, value.getTimestamp());
        stmt.bindString(4, value.getUuid());
        stmt.bindString(5, value.getSchemaName());
        stmt.bindLong(6, value.getSchemaVersion());
        // is_ongoing is stored as 1 or 0; getEvents reads any nonzero value as true, and the flush
        // statement matches only 1.
        stmt.bindLong(7, value.isOngoing() ? 1 : 0);
      }
    };
    this.__preparedStmtOfClearEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM client_events";
      }
    };
    this.__preparedStmtOfClearEventsForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM client_events WHERE user_id = ?";
      }
    };
    this.__preparedStmtOfFlushOngoingEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE client_events SET is_ongoing = 0 WHERE user_id = ? AND is_ongoing = 1";
      }
    };
  }

  @Override
  public Completable addOrUpdateEvent(final SnsClientEventEntity event) {
    // Completable ignores the callable's result, so the null only ends it. If insert throws,
    // setTransactionSuccessful is skipped, endTransaction rolls back and the error reaches the
    // subscriber.
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfSnsClientEventEntity.insert(event);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<Integer> clearEvents() {
    // Passing null leaves the parameterless DELETE with nothing bound.
    return Single.fromCallable(() -> executeUpdateDelete(__preparedStmtOfClearEvents, null));
  }

  @Override
  public Single<Integer> clearEventsForUser(final String userId) {
    return Single.fromCallable(() -> executeUpdateDelete(__preparedStmtOfClearEventsForUser, userId));
  }

  @Override
  public Single<Integer> flushOngoingEvents(final String userId) {
    return Single.fromCallable(() -> executeUpdateDelete(__preparedStmtOfFlushOngoingEvents, userId));
  }

  @Override
  public Single<List<SnsClientEventEntity>> getEvents(final String userId, final int limit) {
    // timestamp is a TEXT column, so ORDER BY compares it as text. With limit 50 and 120 finished
    // events for the user, the 50 that sort first are returned.
    final String _sql = "SELECT * FROM client_events WHERE user_id = ? AND is_ongoing = 0 ORDER BY timestamp LIMIT ?";
    return Single.fromCallable(() -> {
      // Two arguments, the user id and the limit; the pooled query goes back to the pool in the
      // finally block.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      _statement.bindString(1, userId);
      _statement.bindLong(2, limit);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indices are looked up by name, so the mapping does not depend on the column order of
        // SELECT *; a missing column throws IllegalArgumentException.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfSchemaName = CursorUtil.getColumnIndexOrThrow(_cursor, "schema_name");
        final int _cursorIndexOfSchemaVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "schema_version");
        final int _cursorIndexOfIsOngoing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ongoing");
        // Presized to the row count; no matching rows give an empty list, not an error.
        final List<SnsClientEventEntity> _result = new ArrayList<SnsClientEventEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new SnsClientEventEntity(
              _cursor.getString(_cursorIndexOfUserId),
              _cursor.getString(_cursorIndexOfBody),
              _cursor.getString(_cursorIndexOfTimestamp),
              _cursor.getString(_cursorIndexOfUuid),
              _cursor.getString(_cursorIndexOfSchemaName),
              _cursor.getInt(_cursorIndexOfSchemaVersion),
              _cursor.getInt(_cursorIndexOfIsOngoing) != 0));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> removeEvents(final List<String> uuids) {
    return Single.fromCallable(() -> {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("DELETE FROM client_events WHERE uuid IN (");
      // One placeholder per uuid, so three uuids give IN (?,?,?).
      StringUtil.appendPlaceholders(_stringBuilder, uuids.size());
      _stringBuilder.append(")");
      final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
      int _argIndex = 1;
      for (String _item : uuids) {
        // A null uuid is bound as NULL, which IN never matches, so it deletes nothing.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }

  /**
   * Runs a shared delete or update in a transaction, with the user id (when given) bound to its
   * one parameter, and gives the number of rows it changed.
   */
  private int executeUpdateDelete(SharedSQLiteStatement statement, String userId) {
    // acquire gives back the shared statement if no other caller holds it, else a new one.
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Only the clear-for-user and flush statements take a parameter; clearEvents passes null.
    if (userId != null) {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and inside finally, so a failing statement still frees
      // the shared slot.
      statement.release(_stmt);
    }
  }
}
