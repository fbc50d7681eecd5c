/*
 * Defines, creates, opens and checks the schema of a Room database at schema version 41, acting as
 * the delegate that Room's open helper calls at each stage of opening. createAllTables builds
 * twelve tables, one view and Room's bookkeeping table, while dropAllTables removes the twelve
 * tables and the view and then notifies the drop callbacks. onOpen attaches the connection to the
 * shared SnsDatabase_Impl, turns on foreign-key enforcement, sets up invalidation tracking and
 * runs the open callbacks, in that order. onValidateSchema rebuilds the expected shape of every
 * table and the view, compares each against the live database and stops at the first mismatch. The
 * expected shapes in onValidateSchema must stay in step with the SQL in createAllTables, or a
 * freshly created database would fail its own check.
 */
package sns.data.db.internal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Holds no state of its own apart from the database reference, so every hook works only on the
 * connection passed in and on that shared object.
 */
public final class SnsDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * Set once in the constructor; each hook reads its callback lists or attaches the open
   * connection to it.
   */
  public final SnsDatabase_Impl snsDatabase;

  public SnsDatabaseOpenDelegate(final SnsDatabase_Impl snsDatabase) {
    // Passes 41 to the base delegate as the schema version number.
    super(41);
    this.snsDatabase = snsDatabase;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase _db) {
    // Every table uses IF NOT EXISTS, so tables that already exist do not make this step throw.
    // moment_share_data is keyed by moment_id alone, so a second row for the same moment collides
    // with the first unless it replaces it.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `moment_share_data` (`moment_id` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`moment_id`))");
    // Only user_id and network are NOT NULL, so a row needs just those two values. Column names,
    // including camel-case ones such as searchGender, hasChildren and lookingFor, must match the
    // checks in onValidateSchema character for character.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `member_profiles` (`user_id` TEXT NOT NULL, `network` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `display_name` TEXT, `age` INTEGER, `height` INTEGER, `birthdate` INTEGER, `gender` TEXT, `searchGender` TEXT, `about` TEXT, `live_about` TEXT, `interested_in` TEXT, `location` TEXT, `profile_photos` TEXT, `verification_badges` TEXT, `privacy_show_location` INTEGER, `privacy_show_gdpr_data` INTEGER, `languages` TEXT, `last_seen` INTEGER, `is_official` INTEGER, `covid_vax_status` TEXT, `religion` TEXT, `hasChildren` TEXT, `smoker` TEXT, `education` TEXT, `body_types` TEXT, `ethnicity` TEXT, `lookingFor` TEXT, `interests` TEXT, `orientation` TEXT, `online` INTEGER, PRIMARY KEY(`user_id`))");
    // At most one row per user_id, with nullable INTEGER flags; it is tied to member_profiles only
    // through the profiles view, not by a foreign key.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `relations` (`user_id` TEXT NOT NULL, `following` INTEGER, `blocked` INTEGER, PRIMARY KEY(`user_id`))");
    // Keyed by uuid rather than user_id, so one user can own many events; all seven columns are
    // NOT NULL, so an insert missing any of them fails.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `client_events` (`user_id` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `uuid` TEXT NOT NULL, `schema_name` TEXT NOT NULL, `schema_version` INTEGER NOT NULL, `is_ongoing` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
    // The composite key (user_id, key) lets each user hold one value per metadata key; writing the
    // same pair twice conflicts unless the row is replaced.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `subs_metadata` (`user_id` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`user_id`, `key`))");
    // One row per user_id; theme_id and updated_at are required, the rest nullable. theme_id is
    // not declared as a foreign key, so no matching subs_themes row is needed.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `subs_settings` (`user_id` TEXT NOT NULL, `theme_id` TEXT NOT NULL, `group_name` TEXT, `group_name_updated_at` INTEGER, `emojis` TEXT, `emojis_updated_at` INTEGER, `note` TEXT, `heart_emoji` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
    // One subscribable flag per (user_id, streamer_id) pair, each with a required updated_at.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `subs_subscribable` (`user_id` TEXT NOT NULL, `streamer_id` TEXT NOT NULL, `subscribable` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `streamer_id`))");
    // Keyed by (user_id, sku), with streamer_id nullable and outside the key. Example: inserting
    // (u1, skuA, s1) and then (u1, skuA, s2) collides on the key even though the streamers differ.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `subs_subscriptions` (`user_id` TEXT NOT NULL, `streamer_id` TEXT, `sku` TEXT NOT NULL, `expires_at` INTEGER NOT NULL, `type` TEXT NOT NULL, `canceled` INTEGER NOT NULL, `renewable` INTEGER NOT NULL, `badge_type` TEXT, `duration` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `sku`))");
    // Light colours are required and dark colours optional.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `subs_themes` (`theme_id` TEXT NOT NULL, `light_color_surface_hex` TEXT NOT NULL, `light_color_on_surface_hex` TEXT NOT NULL, `dark_color_surface_hex` TEXT, `dark_color_on_surface_hex` TEXT, PRIMARY KEY(`theme_id`))");
    // sender_id must name an existing member_profiles.user_id once foreign keys are on (onOpen
    // turns them on). With NO ACTION on both update and delete, deleting or re-keying a profile
    // that a message still references makes that statement fail. conversation_id carries no
    // foreign key.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_chat_messages` (`message_id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `type` TEXT NOT NULL, `time_stamp` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`sender_id`) REFERENCES `member_profiles`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    // last_message_id must match a shared_chat_messages.message_id. ON DELETE CASCADE means
    // deleting a message also deletes every conversation whose last_message_id points at it, so a
    // conversation must be repointed before its last message is removed if it is to survive.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_chat_conversations` (`id` TEXT NOT NULL, `name` TEXT, `last_message_id` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `is_request` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `matched` TEXT NOT NULL, `message_count` INTEGER NOT NULL, `for_delete` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`last_message_id`) REFERENCES `shared_chat_messages`(`message_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Links conversations to users; the composite key stops one user being listed twice in the
    // same conversation, and since neither column is a foreign key, no matching conversation or
    // profile row is required.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_chat_user_ref` (`conversation_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`conversation_id`, `user_id`))");
    // Exposes every member_profiles column plus the relations columns renamed with a relations_
    // prefix, so relations.user_id does not clash with member_profiles.user_id. Because of the
    // LEFT JOIN, each profile appears even with no relations row: for profile u1 with no entry,
    // relations_user_id, relations_following and relations_blocked come back NULL. The exact text
    // is repeated in onValidateSchema.
    _db.execSQL("CREATE VIEW `profiles` AS SELECT member_profiles.*,relations.user_id AS relations_user_id,relations.following AS relations_following,relations.blocked AS relations_blocked FROM member_profiles LEFT JOIN relations USING(user_id)");
    // Room's bookkeeping table, which holds the schema identity hash.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE with a fixed id keeps a single row and overwrites it on every run; Room
    // reads this hash back on later opens and compares it with the one it expects.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44dab26515d2aec9e713551a7083bf00')");
  }

  @Override
  public void dropAllTables(final SupportSQLiteDatabase _db) {
    // Every drop uses IF EXISTS, so a database where only some tables were created can still be
    // cleared. room_master_table is not dropped; createAllTables overwrites its row instead.
    _db.execSQL("DROP TABLE IF EXISTS `moment_share_data`");
    _db.execSQL("DROP TABLE IF EXISTS `member_profiles`");
    _db.execSQL("DROP TABLE IF EXISTS `relations`");
    _db.execSQL("DROP TABLE IF EXISTS `client_events`");
    _db.execSQL("DROP TABLE IF EXISTS `subs_metadata`");
    _db.execSQL("DROP TABLE IF EXISTS `subs_settings`");
    _db.execSQL("DROP TABLE IF EXISTS `subs_subscribable`");
    _db.execSQL("DROP TABLE IF EXISTS `subs_subscriptions`");
    _db.execSQL("DROP TABLE IF EXISTS `subs_themes`");
    _db.execSQL("DROP TABLE IF EXISTS `shared_chat_messages`");
    _db.execSQL("DROP TABLE IF EXISTS `shared_chat_conversations`");
    _db.execSQL("DROP TABLE IF EXISTS `shared_chat_user_ref`");
    // The view is dropped as well so that the CREATE VIEW in createAllTables, which has no IF NOT
    // EXISTS, does not run into an existing view.
    _db.execSQL("DROP VIEW IF EXISTS `profiles`");
    // Drop callbacks are notified only after every drop above has run; a null list skips the
    // notification.
    final List<? extends RoomDatabase.Callback> _callbacks2 = SnsDatabase_Impl.getCallbacksForDrop(snsDatabase);
    if (_callbacks2 != null) {
      for (RoomDatabase.Callback _callback : _callbacks2) {
        _callback.onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public void onCreate(final SupportSQLiteDatabase _db) {
    // Only forwards to the create callbacks registered on the database; a null list means nothing
    // is called.
    final List<? extends RoomDatabase.Callback> _callbacks = SnsDatabase_Impl.getCallbacksForCreate(snsDatabase);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase _db) {
    // The connection is handed to the database object before anything else in this hook, so the
    // later steps and callbacks run with it attached.
    SnsDatabase_Impl.attachDatabase(snsDatabase, _db);
    _db.execSQL("PRAGMA foreign_keys = ON");
    // Sets up invalidation tracking on this connection before any open callback runs.
    snsDatabase.internalInitInvalidationTracker(_db);
    // Open callbacks run last, after foreign-key enforcement and tracking are in place; a null
    // list skips them.
    final List<? extends RoomDatabase.Callback> _callbacks = SnsDatabase_Impl.getCallbacksForOpen(snsDatabase);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(final SupportSQLiteDatabase _db) {
    // Removes Room's FTS sync triggers before migration steps run; none of the tables created
    // above is an FTS table.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  /**
   * Left empty: no extra step runs after migrations finish.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase _db) {
  }

  /**
   * Builds the expected description of each table in turn, reads the live one with TableInfo.read
   * and returns a failed result at the first difference, with both descriptions in the message.
   * Later tables are not checked once one fails, and success is returned only when all twelve
   * tables and the view match.
   */
  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SupportSQLiteDatabase _db) {
    // Map sizes equal each table's column count. A Column takes its name, declared type, NOT NULL
    // flag, primary-key position (0 for none, then 1, 2 for order within the key), default value
    // and origin; moment_id at position 1 is the single-column key.
    final HashMap<String, TableInfo.Column> _columnsMomentShareData = new HashMap<String, TableInfo.Column>(3);
    _columnsMomentShareData.put("moment_id", new TableInfo.Column("moment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMomentShareData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMomentShareData.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // An empty foreign-key set means the live table must declare no foreign keys for the
    // comparison to pass.
    final HashSet<TableInfo.ForeignKey> _foreignKeysMomentShareData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMomentShareData = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMomentShareData = new TableInfo("moment_share_data", _columnsMomentShareData, _foreignKeysMomentShareData, _indicesMomentShareData);
    // Reads the live table's columns, foreign keys and indices from SQLite; a missing table yields
    // a description with no columns, which cannot equal the expected one.
    final TableInfo _existingMomentShareData = TableInfo.read(_db, "moment_share_data");
    // Equality covers the table name, columns and foreign keys; a column differs if its type
    // affinity, NOT NULL flag or key position differs. Example: if data had been created nullable,
    // its NOT NULL flag would read false against true here and validation would stop at this
    // table.
    if (!_infoMomentShareData.equals(_existingMomentShareData)) {
      // Names the table with its entity class and prints the expected and found descriptions, so a
      // migration that left the table in the wrong shape can be traced.
      return new RoomOpenHelper.ValidationResult(false, "moment_share_data(sns.data.db.moments.MomentShareDataEntity).\n"
              + " Expected:\n" + _infoMomentShareData + "\n"
              + " Found:\n" + _existingMomentShareData);
    }
    // 32 entries, one per member_profiles column; only user_id (key position 1) and network are
    // NOT NULL, matching the CREATE statement.
    final HashMap<String, TableInfo.Column> _columnsMemberProfiles = new HashMap<String, TableInfo.Column>(32);
    _columnsMemberProfiles.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("network", new TableInfo.Column("network", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("birthdate", new TableInfo.Column("birthdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("searchGender", new TableInfo.Column("searchGender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("live_about", new TableInfo.Column("live_about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("interested_in", new TableInfo.Column("interested_in", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("profile_photos", new TableInfo.Column("profile_photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("verification_badges", new TableInfo.Column("verification_badges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("privacy_show_location", new TableInfo.Column("privacy_show_location", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("privacy_show_gdpr_data", new TableInfo.Column("privacy_show_gdpr_data", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("languages", new TableInfo.Column("languages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("last_seen", new TableInfo.Column("last_seen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("is_official", new TableInfo.Column("is_official", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("covid_vax_status", new TableInfo.Column("covid_vax_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("religion", new TableInfo.Column("religion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("hasChildren", new TableInfo.Column("hasChildren", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("smoker", new TableInfo.Column("smoker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("education", new TableInfo.Column("education", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("body_types", new TableInfo.Column("body_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("ethnicity", new TableInfo.Column("ethnicity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("lookingFor", new TableInfo.Column("lookingFor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("orientation", new TableInfo.Column("orientation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMemberProfiles.put("online", new TableInfo.Column("online", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // No foreign keys here even though shared_chat_messages refers to this table; a reference is
    // checked on the child table only.
    final HashSet<TableInfo.ForeignKey> _foreignKeysMemberProfiles = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMemberProfiles = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMemberProfiles = new TableInfo("member_profiles", _columnsMemberProfiles, _foreignKeysMemberProfiles, _indicesMemberProfiles);
    final TableInfo _existingMemberProfiles = TableInfo.read(_db, "member_profiles");
    if (!_infoMemberProfiles.equals(_existingMemberProfiles)) {
      return new RoomOpenHelper.ValidationResult(false, "member_profiles(sns.data.db.profile.ProfileMemberEntity).\n"
              + " Expected:\n" + _infoMemberProfiles + "\n"
              + " Found:\n" + _existingMemberProfiles);
    }
    // user_id is the sole key column; the two flags are nullable INTEGER columns.
    final HashMap<String, TableInfo.Column> _columnsRelations = new HashMap<String, TableInfo.Column>(3);
    _columnsRelations.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRelations.put("following", new TableInfo.Column("following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRelations.put("blocked", new TableInfo.Column("blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRelations = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRelations = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRelations = new TableInfo("relations", _columnsRelations, _foreignKeysRelations, _indicesRelations);
    final TableInfo _existingRelations = TableInfo.read(_db, "relations");
    if (!_infoRelations.equals(_existingRelations)) {
      return new RoomOpenHelper.ValidationResult(false, "relations(sns.data.db.profile.RelationsEntity).\n"
              + " Expected:\n" + _infoRelations + "\n"
              + " Found:\n" + _existingRelations);
    }
    final HashMap<String, TableInfo.Column> _columnsClientEvents = new HashMap<String, TableInfo.Column>(7);
    // Required but outside the key (position 0); uuid below holds key position 1.
    _columnsClientEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClientEvents.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClientEvents.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClientEvents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClientEvents.put("schema_name", new TableInfo.Column("schema_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClientEvents.put("schema_version", new TableInfo.Column("schema_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsClientEvents.put("is_ongoing", new TableInfo.Column("is_ongoing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysClientEvents = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesClientEvents = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoClientEvents = new TableInfo("client_events", _columnsClientEvents, _foreignKeysClientEvents, _indicesClientEvents);
    final TableInfo _existingClientEvents = TableInfo.read(_db, "client_events");
    if (!_infoClientEvents.equals(_existingClientEvents)) {
      return new RoomOpenHelper.ValidationResult(false, "client_events(sns.data.db.events.SnsClientEventEntity).\n"
              + " Expected:\n" + _infoClientEvents + "\n"
              + " Found:\n" + _existingClientEvents);
    }
    final HashMap<String, TableInfo.Column> _columnsSubsMetadata = new HashMap<String, TableInfo.Column>(3);
    _columnsSubsMetadata.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // Position 2 puts key after user_id in the composite key, matching PRIMARY KEY(`user_id`,
    // `key`); swapping the positions would fail against a file created by createAllTables.
    _columnsSubsMetadata.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsMetadata.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSubsMetadata = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSubsMetadata = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSubsMetadata = new TableInfo("subs_metadata", _columnsSubsMetadata, _foreignKeysSubsMetadata, _indicesSubsMetadata);
    final TableInfo _existingSubsMetadata = TableInfo.read(_db, "subs_metadata");
    if (!_infoSubsMetadata.equals(_existingSubsMetadata)) {
      return new RoomOpenHelper.ValidationResult(false, "subs_metadata(sns.data.db.subs.SubsMetadataEntity).\n"
              + " Expected:\n" + _infoSubsMetadata + "\n"
              + " Found:\n" + _existingSubsMetadata);
    }
    // Nine columns; besides the user_id key, only theme_id and updated_at are checked as NOT NULL.
    final HashMap<String, TableInfo.Column> _columnsSubsSettings = new HashMap<String, TableInfo.Column>(9);
    _columnsSubsSettings.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSettings.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSettings.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSettings.put("group_name_updated_at", new TableInfo.Column("group_name_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSettings.put("emojis", new TableInfo.Column("emojis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSettings.put("emojis_updated_at", new TableInfo.Column("emojis_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSettings.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSettings.put("heart_emoji", new TableInfo.Column("heart_emoji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSettings.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSubsSettings = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSubsSettings = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSubsSettings = new TableInfo("subs_settings", _columnsSubsSettings, _foreignKeysSubsSettings, _indicesSubsSettings);
    final TableInfo _existingSubsSettings = TableInfo.read(_db, "subs_settings");
    if (!_infoSubsSettings.equals(_existingSubsSettings)) {
      return new RoomOpenHelper.ValidationResult(false, "subs_settings(sns.data.db.subs.SubsSettingsEntity).\n"
              + " Expected:\n" + _infoSubsSettings + "\n"
              + " Found:\n" + _existingSubsSettings);
    }
    final HashMap<String, TableInfo.Column> _columnsSubsSubscribable = new HashMap<String, TableInfo.Column>(4);
    _columnsSubsSubscribable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // Position 2 places streamer_id after user_id in the composite key.
    _columnsSubsSubscribable.put("streamer_id", new TableInfo.Column("streamer_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscribable.put("subscribable", new TableInfo.Column("subscribable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscribable.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSubsSubscribable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSubsSubscribable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSubsSubscribable = new TableInfo("subs_subscribable", _columnsSubsSubscribable, _foreignKeysSubsSubscribable, _indicesSubsSubscribable);
    final TableInfo _existingSubsSubscribable = TableInfo.read(_db, "subs_subscribable");
    if (!_infoSubsSubscribable.equals(_existingSubsSubscribable)) {
      return new RoomOpenHelper.ValidationResult(false, "subs_subscribable(sns.data.db.subs.SubsSubscribableEntity).\n"
              + " Expected:\n" + _infoSubsSubscribable + "\n"
              + " Found:\n" + _existingSubsSubscribable);
    }
    final HashMap<String, TableInfo.Column> _columnsSubsSubscriptions = new HashMap<String, TableInfo.Column>(9);
    _columnsSubsSubscriptions.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // Nullable and at position 0, so streamer_id is outside the key, while sku at position 2
    // completes the (user_id, sku) key.
    _columnsSubsSubscriptions.put("streamer_id", new TableInfo.Column("streamer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscriptions.put("sku", new TableInfo.Column("sku", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscriptions.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscriptions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscriptions.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscriptions.put("renewable", new TableInfo.Column("renewable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscriptions.put("badge_type", new TableInfo.Column("badge_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsSubscriptions.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSubsSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSubsSubscriptions = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSubsSubscriptions = new TableInfo("subs_subscriptions", _columnsSubsSubscriptions, _foreignKeysSubsSubscriptions, _indicesSubsSubscriptions);
    final TableInfo _existingSubsSubscriptions = TableInfo.read(_db, "subs_subscriptions");
    if (!_infoSubsSubscriptions.equals(_existingSubsSubscriptions)) {
      return new RoomOpenHelper.ValidationResult(false, "subs_subscriptions(sns.data.db.subs.SubsSubscriptionEntity).\n"
              + " Expected:\n" + _infoSubsSubscriptions + "\n"
              + " Found:\n" + _existingSubsSubscriptions);
    }
    // Only theme_id is in the key, and the two dark colour columns are checked as nullable.
    final HashMap<String, TableInfo.Column> _columnsSubsThemes = new HashMap<String, TableInfo.Column>(5);
    _columnsSubsThemes.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsThemes.put("light_color_surface_hex", new TableInfo.Column("light_color_surface_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsThemes.put("light_color_on_surface_hex", new TableInfo.Column("light_color_on_surface_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsThemes.put("dark_color_surface_hex", new TableInfo.Column("dark_color_surface_hex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubsThemes.put("dark_color_on_surface_hex", new TableInfo.Column("dark_color_on_surface_hex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSubsThemes = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSubsThemes = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSubsThemes = new TableInfo("subs_themes", _columnsSubsThemes, _foreignKeysSubsThemes, _indicesSubsThemes);
    final TableInfo _existingSubsThemes = TableInfo.read(_db, "subs_themes");
    if (!_infoSubsThemes.equals(_existingSubsThemes)) {
      return new RoomOpenHelper.ValidationResult(false, "subs_themes(sns.data.db.subs.SubsThemeEntity).\n"
              + " Expected:\n" + _infoSubsThemes + "\n"
              + " Found:\n" + _existingSubsThemes);
    }
    final HashMap<String, TableInfo.Column> _columnsSharedChatMessages = new HashMap<String, TableInfo.Column>(6);
    _columnsSharedChatMessages.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatMessages.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatMessages.put("sender_id", new TableInfo.Column("sender_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatMessages.put("time_stamp", new TableInfo.Column("time_stamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatMessages.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The first table checked here that must have exactly one foreign key.
    final HashSet<TableInfo.ForeignKey> _foreignKeysSharedChatMessages = new HashSet<TableInfo.ForeignKey>(1);
    // Arguments are the referenced table, on-delete action, on-update action, child columns and
    // parent columns; sender_id points at member_profiles.user_id with NO ACTION for both actions.
    _foreignKeysSharedChatMessages.add(new TableInfo.ForeignKey("member_profiles", "NO ACTION", "NO ACTION", Arrays.asList("sender_id"), Arrays.asList("user_id")));
    final HashSet<TableInfo.Index> _indicesSharedChatMessages = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSharedChatMessages = new TableInfo("shared_chat_messages", _columnsSharedChatMessages, _foreignKeysSharedChatMessages, _indicesSharedChatMessages);
    final TableInfo _existingSharedChatMessages = TableInfo.read(_db, "shared_chat_messages");
    if (!_infoSharedChatMessages.equals(_existingSharedChatMessages)) {
      return new RoomOpenHelper.ValidationResult(false, "shared_chat_messages(sns.data.db.sharedchat.TmgDbSharedChatMessage).\n"
              + " Expected:\n" + _infoSharedChatMessages + "\n"
              + " Found:\n" + _existingSharedChatMessages);
    }
    final HashMap<String, TableInfo.Column> _columnsSharedChatConversations = new HashMap<String, TableInfo.Column>(9);
    _columnsSharedChatConversations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatConversations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatConversations.put("last_message_id", new TableInfo.Column("last_message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatConversations.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatConversations.put("is_request", new TableInfo.Column("is_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatConversations.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatConversations.put("matched", new TableInfo.Column("matched", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatConversations.put("message_count", new TableInfo.Column("message_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatConversations.put("for_delete", new TableInfo.Column("for_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSharedChatConversations = new HashSet<TableInfo.ForeignKey>(1);
    // CASCADE is the on-delete action and NO ACTION the on-update action, matching ON UPDATE NO
    // ACTION ON DELETE CASCADE in the CREATE statement; swapping the two would fail against an
    // existing file.
    _foreignKeysSharedChatConversations.add(new TableInfo.ForeignKey("shared_chat_messages", "CASCADE", "NO ACTION", Arrays.asList("last_message_id"), Arrays.asList("message_id")));
    final HashSet<TableInfo.Index> _indicesSharedChatConversations = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSharedChatConversations = new TableInfo("shared_chat_conversations", _columnsSharedChatConversations, _foreignKeysSharedChatConversations, _indicesSharedChatConversations);
    final TableInfo _existingSharedChatConversations = TableInfo.read(_db, "shared_chat_conversations");
    if (!_infoSharedChatConversations.equals(_existingSharedChatConversations)) {
      return new RoomOpenHelper.ValidationResult(false, "shared_chat_conversations(sns.data.db.sharedchat.TmgSharedChatConversation).\n"
              + " Expected:\n" + _infoSharedChatConversations + "\n"
              + " Found:\n" + _existingSharedChatConversations);
    }
    // Both columns are NOT NULL and both are in the key, at positions 1 and 2.
    final HashMap<String, TableInfo.Column> _columnsSharedChatUserRef = new HashMap<String, TableInfo.Column>(2);
    _columnsSharedChatUserRef.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSharedChatUserRef.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSharedChatUserRef = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSharedChatUserRef = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSharedChatUserRef = new TableInfo("shared_chat_user_ref", _columnsSharedChatUserRef, _foreignKeysSharedChatUserRef, _indicesSharedChatUserRef);
    final TableInfo _existingSharedChatUserRef = TableInfo.read(_db, "shared_chat_user_ref");
    if (!_infoSharedChatUserRef.equals(_existingSharedChatUserRef)) {
      return new RoomOpenHelper.ValidationResult(false, "shared_chat_user_ref(sns.data.db.sharedchat.TmgSharedChatUserRef).\n"
              + " Expected:\n" + _infoSharedChatUserRef + "\n"
              + " Found:\n" + _existingSharedChatUserRef);
    }
    // A view is compared by its name and stored SQL text, so this string must match the CREATE
    // VIEW in createAllTables exactly; even a change in spacing makes the check fail.
    final ViewInfo _infoProfiles = new ViewInfo("profiles", "CREATE VIEW `profiles` AS SELECT member_profiles.*,relations.user_id AS relations_user_id,relations.following AS relations_following,relations.blocked AS relations_blocked FROM member_profiles LEFT JOIN relations USING(user_id)");
    // Reads the stored definition from SQLite's schema table; a missing view gives no SQL and
    // fails the comparison.
    final ViewInfo _existingProfiles = ViewInfo.read(_db, "profiles");
    if (!_infoProfiles.equals(_existingProfiles)) {
      return new RoomOpenHelper.ValidationResult(false, "profiles(sns.data.db.profile.ProfileEntity).\n"
              + " Expected:\n" + _infoProfiles + "\n"
              + " Found:\n" + _existingProfiles);
    }
    // Reached only when every table and the view matched; success carries a null message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
