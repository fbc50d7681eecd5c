/*
 * Room instantiates this subclass of SnsDatabase. It builds the open helper with
 * SnsDatabaseOpenDelegate as its schema callback and registers twelve tables with the invalidation
 * tracker. clearAllTables empties those same twelve tables, and the class hands out four DAOs.
 * Package-private static accessors give the delegate the callbacks list and the connection slot
 * inherited from RoomDatabase.
 */
package sns.data.db.internal;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sns.data.db.events.EventsDao;
import sns.data.db.events.EventsDao_Impl;
import sns.data.db.moments.MomentsDao;
import sns.data.db.moments.MomentsDao_Impl;
import sns.data.db.profile.ProfileDao;
import sns.data.db.profile.ProfileDao_Impl;
import sns.data.db.sharedchat.SharedChatDao;
import sns.data.db.sharedchat.SharedChatDao_Impl;

/**
 * Room's implementation of {@link SnsDatabase}: the schema is the one {@link SnsDatabaseOpenDelegate}
 * creates and checks; each DAO is made once, on first use.
 */
public final class SnsDatabase_Impl extends SnsDatabase {

  /**
   * The identity hash that {@link SnsDatabaseOpenDelegate#createAllTables} writes to
   * room_master_table.
   */
  private static final String IDENTITY_HASH = "44dab26515d2aec9e713551a7083bf00";

  private volatile EventsDao _eventsDao;

  private volatile MomentsDao _momentsDao;

  private volatile ProfileDao _profileDao;

  private volatile SharedChatDao _sharedChatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The hash is passed as both the identity hash and the legacy hash; RoomOpenHelper compares it
    // with the one in room_master_table when opening an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
        new SnsDatabaseOpenDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
    // configuration.name is null for an in-memory database, and the helper then opens the database
    // in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has a shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // The profiles view reads both tables, so a write to either invalidates it.
    _viewTables.put("profiles", new HashSet<String>(Arrays.asList("member_profiles", "relations")));
    // Observing queries such as MomentsDao_Impl.getMomentShareData rerun only after writes to
    // tables listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "moment_share_data", "member_profiles",
        "relations", "client_events", "subs_metadata", "subs_settings", "subs_subscribable", "subs_subscriptions",
        "subs_themes", "shared_chat_messages", "shared_chat_conversations", "shared_chat_user_ref");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the database allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign keys are on: they are deferred to the commit where SQLite supports it, else
    // switched off while the tables are emptied.
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores foreign_keys inside a transaction, so it is switched off before
      // beginTransaction and back on after endTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // Deferring checks to commit, when every table is empty, lets parents be deleted before
      // their children without failing.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `moment_share_data`");
      _db.execSQL("DELETE FROM `member_profiles`");
      _db.execSQL("DELETE FROM `relations`");
      _db.execSQL("DELETE FROM `client_events`");
      _db.execSQL("DELETE FROM `subs_metadata`");
      _db.execSQL("DELETE FROM `subs_settings`");
      _db.execSQL("DELETE FROM `subs_subscribable`");
      _db.execSQL("DELETE FROM `subs_subscriptions`");
      _db.execSQL("DELETE FROM `subs_themes`");
      _db.execSQL("DELETE FROM `shared_chat_messages`");
      _db.execSQL("DELETE FROM `shared_chat_conversations`");
      _db.execSQL("DELETE FROM `shared_chat_user_ref`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Checkpoints the write-ahead log so that the deleted rows leave the WAL file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Public here so that {@link SnsDatabaseOpenDelegate#onOpen} can start the tracker.
   */
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  /**
   * All three accessors return the same mCallbacks list.
   */
  static List<? extends RoomDatabase.Callback> getCallbacksForCreate(SnsDatabase_Impl database) {
    return database.mCallbacks;
  }

  static List<? extends RoomDatabase.Callback> getCallbacksForOpen(SnsDatabase_Impl database) {
    return database.mCallbacks;
  }

  static List<? extends RoomDatabase.Callback> getCallbacksForDrop(SnsDatabase_Impl database) {
    return database.mCallbacks;
  }

  /**
   * The connection the open helper has just opened becomes the database's own.
   */
  static void attachDatabase(SnsDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  @Override
  public EventsDao eventsDao() {
    // Double-checked: the volatile read skips the lock once the DAO exists, and the second check
    // under the lock keeps two racing threads from making two DAOs. The other three getters follow
    // the same pattern.
    if (_eventsDao != null) {
      return _eventsDao;
    }
    synchronized (this) {
      if (_eventsDao == null) {
        _eventsDao = new EventsDao_Impl(this);
      }
      return _eventsDao;
    }
  }

  @Override
  public MomentsDao momentsDao() {
    if (_momentsDao != null) {
      return _momentsDao;
    }
    synchronized (this) {
      if (_momentsDao == null) {
        _momentsDao = new MomentsDao_Impl(this);
      }
      return _momentsDao;
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    }
    synchronized (this) {
      if (_profileDao == null) {
        _profileDao = new ProfileDao_Impl(this);
      }
      return _profileDao;
    }
  }

  @Override
  public SharedChatDao sharedChatDao() {
    if (_sharedChatDao != null) {
      return _sharedChatDao;
    }
    synchronized (this) {
      if (_sharedChatDao == null) {
        _sharedChatDao = new SharedChatDao_Impl(this);
      }
      return _sharedChatDao;
    }
  }
}
