/*
 * Maps MediaUploadEntity rows to and from the media_upload table. Each write is a Completable
 * running in its own transaction, through the insertion adapter, one of two partial update
 * adapters keyed by upload_id, or the shared delete statement. Reads bind two string arguments.
 * They either observe the table and re-query after each write to it, or run once as a Maybe of the
 * first row. All row reading goes through listQuery and read, so the column mapping sits in one
 * place.
 */
package sns.media.uploader.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's implementation of {@link MediaUploaderDao} over the media_upload table; the Uri and the
 * state go through {@link MediaUploaderDatabase.Companion.Converters}.
 */
public final class MediaUploaderDao_Impl extends MediaUploaderDao {

  /**
   * OR ABORT makes a row that breaks a table constraint fail the statement, so the insert
   * Completable errors. The 14 placeholders follow this column order.
   */
  private static final String INSERT = "INSERT OR ABORT INTO `media_upload` (`upload_id`,`user_id`,`target`,"
      + "`original_uri`,`upload_file_path`,`state`,`result_data`,`progress`,`finished_at`,`media_id`,`media_url`,"
      + "`batch_id`,`order_in_batch`,`compress_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  private final RoomDatabase __db;

  /**
   * Turns the Uri into text and the upload state into an integer, and back again in read().
   */
  private final MediaUploaderDatabase.Companion.Converters __converters = new MediaUploaderDatabase.Companion.Converters();

  private final EntityInsertionAdapter<MediaUploadEntity> __insertionAdapterOfMediaUploadEntity;

  private final EntityDeletionOrUpdateAdapter<UploadStateUpdate> __updateAdapterOfUploadStateUpdate;

  private final EntityDeletionOrUpdateAdapter<MediaFileUpdate> __updateAdapterOfMediaFileUpdate;

  /**
   * Prepared once and reused through acquire and release instead of being compiled for every
   * delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpload;

  public MediaUploaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaUploadEntity = new EntityInsertionAdapter<MediaUploadEntity>(__db) {
      @Override
      public String createQuery() {
        return INSERT;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaUploadEntity value) {
        // Positions must match the column list in INSERT, 1 to 14; nullable text columns go
        // through bindNullable.
        stmt.bindString(1, value.getUploadId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getTarget());
        bindNullable(stmt, 4, __converters.fromUri(value.getOriginalUri()));
        bindNullable(stmt, 5, value.getUploadFilePath());
        stmt.bindLong(6, __converters.fromUploadState(value.getState()));
        bindNullable(stmt, 7, value.getResultData());
        stmt.bindDouble(8, value.getProgress());
        // finished_at is always bound as a number and is never stored as NULL.
        stmt.bindLong(9, value.getFinishedAt());
        bindNullable(stmt, 10, value.getMediaId());
        bindNullable(stmt, 11, value.getMediaUrl());
        stmt.bindString(12, value.getBatchId());
        stmt.bindLong(13, value.getOrderInBatch());
        // The flag is stored as 1 or 0; read() turns any non-zero value back into true.
        stmt.bindLong(14, value.getCompressData() ? 1 : 0);
      }
    };
    this.__updateAdapterOfUploadStateUpdate = new EntityDeletionOrUpdateAdapter<UploadStateUpdate>(__db) {
      @Override
      public String createQuery() {
        // upload_id is set to the same value it is matched on, so the key stays as it was;
        // positions 1 and 8 both bind getUploadId().
        return "UPDATE OR ABORT `media_upload` SET `upload_id` = ?,`state` = ?,`result_data` = ?,`progress` = ?,"
            + "`finished_at` = ?,`media_id` = ?,`media_url` = ? WHERE `upload_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadStateUpdate value) {
        stmt.bindString(1, value.getUploadId());
        stmt.bindLong(2, __converters.fromUploadState(value.getState()));
        bindNullable(stmt, 3, value.getResultData());
        stmt.bindDouble(4, value.getProgress());
        stmt.bindLong(5, value.getFinishedAt());
        bindNullable(stmt, 6, value.getMediaId());
        bindNullable(stmt, 7, value.getMediaUrl());
        stmt.bindString(8, value.getUploadId());
      }
    };
    this.__updateAdapterOfMediaFileUpdate = new EntityDeletionOrUpdateAdapter<MediaFileUpdate>(__db) {
      @Override
      public String createQuery() {
        // Only upload_file_path changes; every other column keeps its value.
        return "UPDATE OR ABORT `media_upload` SET `upload_id` = ?,`upload_file_path` = ? WHERE `upload_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaFileUpdate value) {
        stmt.bindString(1, value.getUploadId());
        bindNullable(stmt, 2, value.getFilePath());
        stmt.bindString(3, value.getUploadId());
      }
    };
    this.__preparedStmtOfDeleteUpload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM media_upload WHERE upload_id = ?";
      }
    };
  }

  /**
   * Stores a null as SQL NULL through bindNull; non-null text goes to bindString.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Observable<List<MediaUploadEntity>> uploadInternal$obbevio_app(final String uploadId, final String userId) {
    // An unknown upload id gives an empty list rather than no emission, so callers must check for
    // emptiness.
    return observeList("SELECT * FROM media_upload WHERE upload_id = ? AND user_id = ?", uploadId, userId);
  }

  @Override
  public Maybe<MediaUploadEntity> uploadMaybe$obbevio_app(final String uploadId, final String userId) {
    final Callable<List<MediaUploadEntity>> query =
        listQuery("SELECT * FROM media_upload WHERE upload_id = ? AND user_id = ?", uploadId, userId);
    // Maybe.fromCallable completes empty on a null result
    return Maybe.fromCallable(() -> {
      final List<MediaUploadEntity> rows = query.call();
      // With several matching rows, only the first in cursor order is kept.
      return rows.isEmpty() ? null : rows.get(0);
    });
  }

  @Override
  public Observable<List<MediaUploadEntity>> getTargetUploads(final String targetId, final String userId) {
    // The query has no ORDER BY, so the rows come in no promised order.
    return observeList("SELECT * FROM media_upload WHERE target = ? AND user_id = ?", targetId, userId);
  }

  @Override
  public Observable<List<MediaUploadEntity>> getBatchUploads(final String batchId, final String userId) {
    // No ORDER BY either, so callers that need batch order must sort on order_in_batch themselves.
    return observeList("SELECT * FROM media_upload WHERE batch_id = ? AND user_id = ?", batchId, userId);
  }

  @Override
  public Completable insertUpload(final MediaUploadEntity uploadEntity) {
    return Completable.fromCallable(() -> {
      // beginTransaction sits before try, so endTransaction in finally only runs for a transaction
      // that was opened.
      __db.beginTransaction();
      try {
        __insertionAdapterOfMediaUploadEntity.insert(uploadEntity);
        // Reached only when the insert did not throw; otherwise endTransaction rolls the write
        // back.
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable insertUploads(final List<MediaUploadEntity> uploadEntity) {
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // The whole list goes in one transaction: if any row aborts, none of the list is kept. An
        // empty list writes nothing and completes.
        __insertionAdapterOfMediaUploadEntity.insert(uploadEntity);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable updateUploadState(final UploadStateUpdate update) {
    // Completable drops the row count from handle, so an update matching no upload_id still
    // completes.
    return Completable.fromCallable(() -> handle(__updateAdapterOfUploadStateUpdate, update));
  }

  @Override
  public Completable updateMediaFile(final MediaFileUpdate update) {
    return Completable.fromCallable(() -> handle(__updateAdapterOfMediaFileUpdate, update));
  }

  private <T> Integer handle(EntityDeletionOrUpdateAdapter<T> adapter, T update) {
    __db.beginTransaction();
    try {
      // adapter.handle returns the number of rows changed, which is 0 when upload_id matches no
      // row.
      final int _count = adapter.handle(update);
      __db.setTransactionSuccessful();
      return _count;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteUpload(final String uploadId) {
    return Completable.fromCallable(() -> {
      // Acquired before the transaction and released in finally, so a failing delete still returns
      // the statement for reuse. An unknown id deletes nothing and completes.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpload.acquire();
      _stmt.bindString(1, uploadId);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteUpload.release(_stmt);
      }
    });
  }

  /** Emits the rows, and again after each write to media_upload. */
  private Observable<List<MediaUploadEntity>> observeList(String sql, String first, String second) {
    // false means the query runs outside a transaction. The table list makes any write to
    // media_upload re-run the query and emit a new list.
    return RxRoom.createFlowable(__db, false, new String[] {"media_upload"}, listQuery(sql, first, second))
        .toObservable();
  }

  private Callable<List<MediaUploadEntity>> listQuery(final String sql, final String first, final String second) {
    return () -> {
      // Made with two argument slots, which fits the two-parameter queries that call it. Released
      // in finally together with the cursor, even when read throws.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
      _statement.bindString(1, first);
      _statement.bindString(2, second);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Sized to the cursor's row count, so the list does not grow while rows are added.
        final List<MediaUploadEntity> _result = new ArrayList<MediaUploadEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(read(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    };
  }

  /**
   * Arguments follow MediaUploadEntity's constructor order. Each column is found by name for every
   * row, so a missing column throws IllegalArgumentException instead of reading the wrong field.
   */
  private MediaUploadEntity read(Cursor _cursor) {
    return new MediaUploadEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "target")),
        __converters.toUri(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "original_uri"))),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "upload_file_path")),
        __converters.toUploadState(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "state"))),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "result_data")),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "progress")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "finished_at")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "media_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "media_url")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "order_in_batch")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "compress_data")) != 0);
  }
}
