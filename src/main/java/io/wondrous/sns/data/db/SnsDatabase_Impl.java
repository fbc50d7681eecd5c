/*
 * Implements the Room database over three tables (client_events, inbox_requests and
 * member_profiles) and hands out two DAOs. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates the schema at version 2. createInvalidationTracker watches
 * the same tables, and clearAllTables empties them in one transaction. Table names and column
 * definitions must agree across table creation, dropping, validation, the tracker and clearing;
 * otherwise opening an existing database fails validation.
 */
package io.wondrous.sns.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.wondrous.sns.data.events.store.EventsDao;
import io.wondrous.sns.data.events.store.EventsDao_Impl;
import io.wondrous.sns.data.sharedchat.store.SharedChatDao;
import io.wondrous.sns.data.sharedchat.store.SharedChatDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SnsDatabase_Impl extends SnsDatabase {
  /**
   * Volatile, so a DAO set inside the synchronized block is visible to threads that take the
   * unlocked fast path.
   */
  public volatile EventsDao eventsDaoInstance;

  public volatile SharedChatDao sharedChatDaoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. Room compares it with the stored version to decide whether
    // migrations must run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // client_events is keyed by uuid, and every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client_events` (`user_id` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `uuid` TEXT NOT NULL, `schema_name` TEXT NOT NULL, `schema_version` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_requests` (`conversation_id` TEXT NOT NULL, `conversation_name` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `last_message` TEXT NOT NULL, `time_stamp` TEXT NOT NULL, PRIMARY KEY(`conversation_id`))");
        // last_name, gender, location and profile_photos allow null; every other column is NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member_profiles` (`user_id` TEXT NOT NULL, `network` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT, `age` INTEGER NOT NULL, `gender` TEXT, `location` TEXT, `profile_photos` TEXT, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row written here stores the identity hash. Room compares it with the hash
        // passed to RoomOpenHelper when opening, to detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d967696b91dd51e0f5e0fa422cd88dc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the tables are dropped, any registered callbacks are told about the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `client_events`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox_requests`");
        _db.execSQL("DROP TABLE IF EXISTS `member_profiles`");
        // mCallbacks may be null when no callbacks were registered, so each loop guards against
        // it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialized before user callbacks
        // run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each table, validation builds the expected TableInfo and compares it with
        // TableInfo.read from disk. Column arguments are name, type, notNull, primary-key
        // position, default value and origin.
        final HashMap<String, TableInfo.Column> _columnsClientEvents = new HashMap<String, TableInfo.Column>(6);
        _columnsClientEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEvents.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEvents.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks uuid as the first and only key column; 0 on the other
        // columns means they are not part of the key.
        _columnsClientEvents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEvents.put("schema_name", new TableInfo.Column("schema_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientEvents.put("schema_version", new TableInfo.Column("schema_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so any index or foreign key found on disk
        // makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientEvents = new TableInfo("client_events", _columnsClientEvents, _foreignKeysClientEvents, _indicesClientEvents);
        final TableInfo _existingClientEvents = TableInfo.read(_db, "client_events");
        // Tables are checked in order, so only the first mismatch is reported, with both the
        // expected and found descriptions in the message.
        if (! _infoClientEvents.equals(_existingClientEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "client_events(io.wondrous.sns.data.events.store.SnsClientEventEntity).\n"
                  + " Expected:\n" + _infoClientEvents + "\n"
                  + " Found:\n" + _existingClientEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsInboxRequests = new HashMap<String, TableInfo.Column>(5);
        _columnsInboxRequests.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxRequests.put("conversation_name", new TableInfo.Column("conversation_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxRequests.put("sender_id", new TableInfo.Column("sender_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxRequests.put("last_message", new TableInfo.Column("last_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxRequests.put("time_stamp", new TableInfo.Column("time_stamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboxRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboxRequests = new TableInfo("inbox_requests", _columnsInboxRequests, _foreignKeysInboxRequests, _indicesInboxRequests);
        final TableInfo _existingInboxRequests = TableInfo.read(_db, "inbox_requests");
        if (! _infoInboxRequests.equals(_existingInboxRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox_requests(io.wondrous.sns.data.inbox.store.TmgInboxRequest).\n"
                  + " Expected:\n" + _infoInboxRequests + "\n"
                  + " Found:\n" + _existingInboxRequests);
        }
        final HashMap<String, TableInfo.Column> _columnsMemberProfiles = new HashMap<String, TableInfo.Column>(8);
        _columnsMemberProfiles.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberProfiles.put("network", new TableInfo.Column("network", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false for notNull matches the nullable last_name column created above.
        _columnsMemberProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberProfiles.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberProfiles.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberProfiles.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberProfiles.put("profile_photos", new TableInfo.Column("profile_photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemberProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemberProfiles = new TableInfo("member_profiles", _columnsMemberProfiles, _foreignKeysMemberProfiles, _indicesMemberProfiles);
        final TableInfo _existingMemberProfiles = TableInfo.read(_db, "member_profiles");
        if (! _infoMemberProfiles.equals(_existingMemberProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "member_profiles(io.wondrous.sns.data.common.TmgMember).\n"
                  + " Expected:\n" + _infoMemberProfiles + "\n"
                  + " Found:\n" + _existingMemberProfiles);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d967696b91dd51e0f5e0fa422cd88dc", "720e04990c3b25faa06bc5785d85d556");
    // The helper configuration carries the context, the database name and the callback. The
    // factory from the Room configuration decides which helper implementation is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps stay empty and the tracker watches the three
    // tables by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "client_events","inbox_requests","member_profiles");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are cleared or, if a delete
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `client_events`");
      _db.execSQL("DELETE FROM `inbox_requests`");
      _db.execSQL("DELETE FROM `member_profiles`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back when setTransactionSuccessful was not reached. The FULL
      // checkpoint then moves write-ahead-log contents into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only outside a transaction, since SQLite refuses to vacuum inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked check skips locking once the DAO exists. The second
   * check inside the lock stops two racing threads from each building one.
   */
  @Override
  public EventsDao eventsDao() {
    if (eventsDaoInstance != null) {
      return eventsDaoInstance;
    } else {
      synchronized(this) {
        if(eventsDaoInstance == null) {
          eventsDaoInstance = new EventsDao_Impl(this);
        }
        return eventsDaoInstance;
      }
    }
  }

  /**
   * Follows the same lazy pattern as eventsDao, with its own field.
   */
  @Override
  public SharedChatDao sharedChatDao() {
    if (sharedChatDaoInstance != null) {
      return sharedChatDaoInstance;
    } else {
      synchronized(this) {
        if(sharedChatDaoInstance == null) {
          sharedChatDaoInstance = new SharedChatDao_Impl(this);
        }
        return sharedChatDaoInstance;
      }
    }
  }
}
