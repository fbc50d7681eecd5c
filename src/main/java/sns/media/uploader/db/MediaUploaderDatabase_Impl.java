/*
 * Builds the SQLite open helper for the media upload store. A RoomOpenHelper delegate creates the
 * media_upload table and the room_master_table row holding the identity hash, drops the table on a
 * destructive migration, and on open stores the database and starts invalidation tracking before
 * the registered callbacks run. Schema validation compares the live table with a column map that
 * mirrors CREATE_MEDIA_UPLOAD column by column, so the two must change together. The invalidation
 * tracker watches media_upload only, clearAllTables empties it inside a transaction, and the DAO
 * is built lazily with double-checked locking on a volatile field.
 */
package sns.media.uploader.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of {@link MediaUploaderDatabase} (version {@link MediaUploaderDatabase#VERSION}):
 * the one media_upload table of {@link MediaUploadEntity}, created and checked by the open helper's
 * delegate below; {@link #mediaUploaderDao()} is made once, on first use.
 */
public final class MediaUploaderDatabase_Impl extends MediaUploaderDatabase {

  /** The MD5 of the table's CREATE statement, written to room_master_table. */
  private static final String IDENTITY_HASH = "341d95f499249b26e90ec5d0c09124b9";

  /**
   * Package-visible so code in the same package can reuse this exact DDL. Every column type, its
   * nullability and the single upload_id primary key must match the map in onValidateSchema, or
   * validation fails when the database opens.
   */
  static final String CREATE_MEDIA_UPLOAD = "CREATE TABLE IF NOT EXISTS `media_upload` (`upload_id` TEXT NOT NULL, "
      + "`user_id` TEXT NOT NULL, `target` TEXT NOT NULL, `original_uri` TEXT NOT NULL, `upload_file_path` TEXT, "
      + "`state` INTEGER NOT NULL, `result_data` TEXT, `progress` REAL NOT NULL, `finished_at` INTEGER NOT NULL, "
      + "`media_id` TEXT, `media_url` TEXT, `batch_id` TEXT NOT NULL, `order_in_batch` INTEGER NOT NULL, "
      + "`compress_data` INTEGER NOT NULL, PRIMARY KEY(`upload_id`))";

  /**
   * Volatile, so a DAO published under the lock in mediaUploaderDao is seen fully built by threads
   * that read it without taking the lock.
   */
  private volatile MediaUploaderDao _mediaUploaderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room calls createAllTables on a fresh file, the migrate hooks around a version change, and
    // onOpen after either one. Passing IDENTITY_HASH as both the identity hash and the legacy hash
    // means both checks compare against the same value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_MEDIA_UPLOAD);
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps room_master_table at a single row, so
        // reopening or recreating the database overwrites the hash instead of adding rows. Room
        // reads this value back to detect a schema that no longer matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only when a migration falls back to destruction. The registered callbacks are told
        // after the table is already gone.
        _db.execSQL("DROP TABLE IF EXISTS `media_upload`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before user callbacks run, so
        // work started from either sees the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are dropped before migration steps run. onPostMigrate then has
        // nothing to restore, because the shadow table map is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 14 matches the column count. The last argument of column is the column's
        // 1-based position in the primary key, with 0 meaning it is not part of the key, so only
        // upload_id has 1.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(14);
        _columns.put("upload_id", column("upload_id", "TEXT", true, 1));
        _columns.put("user_id", column("user_id", "TEXT", true, 0));
        _columns.put("target", column("target", "TEXT", true, 0));
        _columns.put("original_uri", column("original_uri", "TEXT", true, 0));
        _columns.put("upload_file_path", column("upload_file_path", "TEXT", false, 0));
        _columns.put("state", column("state", "INTEGER", true, 0));
        _columns.put("result_data", column("result_data", "TEXT", false, 0));
        _columns.put("progress", column("progress", "REAL", true, 0));
        _columns.put("finished_at", column("finished_at", "INTEGER", true, 0));
        _columns.put("media_id", column("media_id", "TEXT", false, 0));
        _columns.put("media_url", column("media_url", "TEXT", false, 0));
        _columns.put("batch_id", column("batch_id", "TEXT", true, 0));
        _columns.put("order_in_batch", column("order_in_batch", "INTEGER", true, 0));
        _columns.put("compress_data", column("compress_data", "INTEGER", true, 0));
        final TableInfo _info = new TableInfo("media_upload", _columns, new HashSet<TableInfo.ForeignKey>(0),
            new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "media_upload");
        // TableInfo equality covers columns, foreign keys and indices. Any drift, such as a column
        // added by hand or a changed NOT NULL, gives an invalid result whose message prints both
        // shapes, and Room then refuses to open the database.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "media_upload(sns.media.uploader.db.MediaUploadEntity).\n"
              + " Expected:\n" + _info + "\n"
              + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Every column is built with no default value and marked as declared by the entity, matching how
   * Room describes entity columns when it compares them with the table it reads.
   */
  private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
    return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only media_upload is tracked, with no views or shadow tables, so observers are notified only
    // about writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_upload");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `media_upload`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends, even if DELETE throws. The checkpoint and VACUUM then shrink
      // the file, and VACUUM runs only when no outer transaction is still open, because SQLite
      // rejects VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MediaUploaderDao mediaUploaderDao() {
    // This fast path skips the lock once the DAO exists. The second null check under the lock
    // stops two racing first calls from building two DAOs.
    if (_mediaUploaderDao != null) {
      return _mediaUploaderDao;
    }
    synchronized (this) {
      if (_mediaUploaderDao == null) {
        _mediaUploaderDao = new MediaUploaderDao_Impl(this);
      }
      return _mediaUploaderDao;
    }
  }
}
