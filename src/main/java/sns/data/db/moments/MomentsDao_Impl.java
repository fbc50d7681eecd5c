/*
 * Runs MomentsDao against moment_share_data through Room. The insert and the delete each run in a
 * Room transaction when their Completable is subscribed. The read is an observable query that Room
 * reruns whenever the table is invalidated. The delete reuses one shared statement, acquired and
 * released around each run, and the insert adapter binds moment_id, type and data in column order.
 */
package sns.data.db.moments;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Room's implementation of {@link MomentsDao} over the moment_share_data table.
 */
public final class MomentsDao_Impl extends MomentsDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MomentShareDataEntity> __insertionAdapterOfMomentShareDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMomentShareData;

  public MomentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMomentShareDataEntity = new EntityInsertionAdapter<MomentShareDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `moment_share_data` (`moment_id`,`type`,`data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MomentShareDataEntity value) {
        stmt.bindString(1, value.getMomentId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getData());
      }
    };
    this.__preparedStmtOfDeleteMomentShareData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM moment_share_data WHERE moment_id = ?";
      }
    };
  }

  @Override
  public Completable deleteMomentShareData(final String momentId) {
    return Completable.fromCallable(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMomentShareData.acquire();
      _stmt.bindString(1, momentId);
      __db.beginTransaction();
      try {
        // The changed-row count is dropped, so deleting a moment that has no row still completes
        // normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
        // Released in finally, so the shared statement is free for the next delete even when
        // execution throws.
        __preparedStmtOfDeleteMomentShareData.release(_stmt);
      }
    });
  }

  /**
   * Emits the stored row, and again after each write to moment_share_data; nothing while no row
   * is stored.
   */
  @Override
  public Observable<MomentShareDataEntity> getMomentShareData(final String momentId) {
    final String _sql = "SELECT * FROM moment_share_data WHERE moment_id = ?";
    // false means each run reads outside a transaction. The array names the table the tracker
    // watches, so a write to any row of moment_share_data reruns the query, not only a write to
    // this moment's row.
    return RxRoom.createFlowable(__db, false, new String[] {"moment_share_data"}, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindString(1, momentId);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfMomentId = CursorUtil.getColumnIndexOrThrow(_cursor, "moment_id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        MomentShareDataEntity _result = null;
        // moment_id is the primary key, so at most one row matches and only the first row is read.
        if (_cursor.moveToFirst()) {
          _result = new MomentShareDataEntity(_cursor.getString(_cursorIndexOfMomentId),
              _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfData));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }).toObservable();
  }

  @Override
  public Completable insertMomentShareData(final MomentShareDataEntity item) {
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // With REPLACE, an existing row for the moment is deleted and the new one inserted within
        // this same transaction.
        __insertionAdapterOfMomentShareDataEntity.insert(item);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }
}
