/*
 * Reads and writes the shared chat tables: conversations, their messages and the reference rows
 * that link conversations to users. Every conversation read goes through readWithData. It builds
 * the conversation from the current cursor row, then runs participants for its profiles and
 * message for its last message. The paged lists and the single-sender lookup run this inside a
 * transaction. Updates and deletes share updateDelete, which expands an id list into one
 * placeholder per id and binds an optional leading int first.
 */
package sns.data.db.sharedchat;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import sns.data.db.common.SnsDatabaseTypeConverters;
import sns.data.db.profile.ProfileEntity;
import sns.data.db.profile.RelationsEntity;

/**
 * Room's implementation of {@link SharedChatDao} over the shared_chat_* tables. A conversation is
 * read with its participants (their rows of the profiles view, through shared_chat_user_ref) and
 * its last message, in one transaction.
 */
public final class SharedChatDao_Impl extends SharedChatDao {

  /**
   * These are the tables readWithData touches. The paging source watches all four, so writing a
   * message or a profile also invalidates the loaded pages.
   */
  private static final String[] CONVERSATION_TABLES =
      {"shared_chat_user_ref", "profiles", "shared_chat_messages", "shared_chat_conversations"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TmgDbSharedChatMessage> __insertionAdapterOfTmgDbSharedChatMessage;

  private final EntityInsertionAdapter<TmgSharedChatUserRef> __insertionAdapterOfTmgSharedChatUserRef;

  private final EntityInsertionAdapter<TmgSharedChatConversation> __insertionAdapterOfTmgSharedChatConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInboxRequests;

  public SharedChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE overwrites a stored message whose key already exists. The other two adapters below
    // behave the same way for their tables.
    this.__insertionAdapterOfTmgDbSharedChatMessage = new EntityInsertionAdapter<TmgDbSharedChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shared_chat_messages` (`message_id`,`conversation_id`,`sender_id`,`type`,`time_stamp`,`body`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TmgDbSharedChatMessage value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getConversationId());
        stmt.bindString(3, value.getSenderId());
        stmt.bindString(4, value.getType());
        // The converters store the date and the JSON body as text. message() turns them back with
        // toDate and toJsonElement.
        stmt.bindString(5, SnsDatabaseTypeConverters.fromDate(value.getLastMessageTimeStamp()));
        stmt.bindString(6, SnsDatabaseTypeConverters.fromJsonElement(value.getBody()));
      }
    };
    this.__insertionAdapterOfTmgSharedChatUserRef = new EntityInsertionAdapter<TmgSharedChatUserRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shared_chat_user_ref` (`conversation_id`,`user_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TmgSharedChatUserRef value) {
        stmt.bindString(1, value.getConversationId());
        stmt.bindString(2, value.getUserId());
      }
    };
    this.__insertionAdapterOfTmgSharedChatConversation = new EntityInsertionAdapter<TmgSharedChatConversation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shared_chat_conversations` (`id`,`name`,`last_message_id`,`timestamp`,`is_request`,`is_read`,`matched`,`message_count`,`for_delete`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TmgSharedChatConversation value) {
        stmt.bindString(1, value.getId());
        // Name is the only conversation column bound as NULL when missing. readWithData reads it
        // back through text, which keeps the null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindString(3, value.getLastMessageId());
        stmt.bindString(4, SnsDatabaseTypeConverters.fromDate(value.getTimestamp()));
        // Booleans are stored as 1 or 0. readWithData reads any non-zero value as true.
        stmt.bindLong(5, value.isRequest() ? 1 : 0);
        stmt.bindLong(6, value.isRead() ? 1 : 0);
        stmt.bindString(7, SnsDatabaseTypeConverters.fromDate(value.getMatched()));
        stmt.bindLong(8, value.getMessageCount());
        stmt.bindLong(9, value.getForDelete() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAllInboxRequests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shared_chat_conversations WHERE is_request = 1";
      }
    };
  }

  /**
   * conversations and inboxRequests share pagedConversations and differ only in is_request.
   */
  @Override
  public DataSource.Factory<Integer, TmgSharedChatWithData> conversations() {
    return pagedConversations("SELECT * FROM shared_chat_conversations WHERE is_request = 0 AND for_delete = 0 ORDER BY timestamp DESC");
  }

  @Override
  public DataSource.Factory<Integer, TmgSharedChatWithData> inboxRequests() {
    return pagedConversations("SELECT * FROM shared_chat_conversations WHERE is_request = 1 AND for_delete = 0 ORDER BY timestamp DESC");
  }

  /**
   * Pages of the conversations the query selects, each page read in a transaction; the source is
   * invalidated by a write to any of the tables the rows are read from.
   */
  private DataSource.Factory<Integer, TmgSharedChatWithData> pagedConversations(final String _sql) {
    return new DataSource.Factory<Integer, TmgSharedChatWithData>() {
      @Override
      public LimitOffsetDataSource<TmgSharedChatWithData> create() {
        // Zero arguments, since these queries take no parameters. Each source that create builds
        // gets its own statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The first true loads each page in a transaction. The second registers the invalidation
        // observer at once instead of at the first load.
        return new LimitOffsetDataSource<TmgSharedChatWithData>(__db, _statement, true, true, CONVERSATION_TABLES) {
          @Override
          protected List<TmgSharedChatWithData> convertRows(Cursor cursor) {
            // readWithData runs two more queries per row, so a page of 20 conversations costs the
            // page query plus 40 lookups.
            final List<TmgSharedChatWithData> _res = new ArrayList<TmgSharedChatWithData>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(readWithData(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Maybe<TmgSharedChatWithData> conversation(final String senderId) {
    final String _sql = "SELECT shared_chat_conversations.* FROM shared_chat_conversations INNER JOIN shared_chat_user_ref ON shared_chat_user_ref.conversation_id = shared_chat_conversations.id WHERE shared_chat_user_ref.user_id = ? LIMIT 1";
    // Nothing runs until subscription. When the callable returns null (no match), the Maybe
    // completes empty.
    return Maybe.fromCallable(() -> {
      // One transaction keeps the conversation row, its participants and its last message
      // consistent with each other.
      __db.beginTransaction();
      try {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, senderId);
        // The false argument means the cursor is not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TmgSharedChatWithData _result = _cursor.moveToFirst() ? readWithData(_cursor) : null;
          // Marked successful before the return. The cursor and statement are released in the
          // inner finally, and endTransaction then runs in the outer one.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      } finally {
        __db.endTransaction();
      }
    });
  }

  /**
   * messageCount and unreadStatus share readInt and differ only in the column they select.
   */
  @Override
  public Maybe<Integer> messageCount(final String conversationId) {
    return readInt("SELECT message_count FROM shared_chat_conversations WHERE id = ?", conversationId);
  }

  @Override
  public Maybe<Integer> unreadStatus(final String conversationId) {
    return readInt("SELECT is_read FROM shared_chat_conversations WHERE id = ?", conversationId);
  }

  /**
   * The first column of the first row, or nothing when no row (or a null) is found.
   */
  private Maybe<Integer> readInt(final String _sql, final String conversationId) {
    // A single query needs no transaction. For example, is_read 0 gives a Maybe of 0, while an
    // unknown id gives an empty Maybe.
    return Maybe.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindString(1, conversationId);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        Integer _result = null;
        if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
          _result = _cursor.getInt(0);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public void insert(TmgDbSharedChatMessage... messages) {
    // Throws when called from within a Room suspending transaction, since this call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch goes in one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and every row of the batch is rolled back.
      __insertionAdapterOfTmgDbSharedChatMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reference rows are what conversation(), participants and the FromSenders queries join on.
   */
  @Override
  public void insert(TmgSharedChatUserRef... crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTmgSharedChatUserRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A conflicting conversation has every column rewritten, including is_read and for_delete.
   */
  @Override
  public void insert(TmgSharedChatConversation... conversations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTmgSharedChatConversation.insert(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable markConversationsAsRead(final List<String> conversationIds) {
    // The row count from updateDelete is dropped, and the SQL runs only when the Completable is
    // subscribed.
    return Completable.fromCallable(() -> updateDelete(
        "UPDATE shared_chat_conversations SET is_read = 1 WHERE id IN (", conversationIds, ")", null));
  }

  @Override
  public Completable markConversationsAsReadFromSenders(final List<String> senderIds) {
    // The senders' conversations are found through shared_chat_user_ref, so a sender without
    // reference rows changes nothing.
    return Completable.fromCallable(() -> updateDelete(
        "UPDATE shared_chat_conversations SET is_read = 1 WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (", senderIds, "))", null));
  }

  @Override
  public Single<Integer> markConversationsForDeletion(final List<String> conversationIds, final int forDelete) {
    // forDelete is the leading int. For ids [a, b], the SQL becomes SET for_delete = ? WHERE id IN
    // (?,?), with forDelete bound first, then a and b. The Single gives the number of rows
    // changed.
    return Single.fromCallable(() -> updateDelete(
        "UPDATE shared_chat_conversations SET for_delete = ? WHERE id IN (", conversationIds, ")", forDelete));
  }

  @Override
  public Completable deleteAllConversations() {
    // With no list and an empty tail, the head runs unchanged and nothing is bound.
    return Completable.fromCallable(() -> updateDelete("DELETE FROM shared_chat_conversations", null, "", null));
  }

  @Override
  public Completable deleteAllMessages() {
    return Completable.fromCallable(() -> updateDelete("DELETE FROM shared_chat_messages", null, "", null));
  }

  @Override
  public Completable deleteAllCrossReferences() {
    return Completable.fromCallable(() -> updateDelete("DELETE FROM shared_chat_user_ref", null, "", null));
  }

  @Override
  public void deleteAllInboxRequests() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so a failed delete still gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInboxRequests.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInboxRequests.release(_stmt);
    }
  }

  /**
   * Removes only the conversation rows. Their messages and references are left to the next two
   * calls.
   */
  @Override
  public Completable deleteConversations(final List<String> conversationIds) {
    return Completable.fromCallable(() -> updateDelete(
        "DELETE FROM shared_chat_conversations WHERE id IN (", conversationIds, ")", null));
  }

  @Override
  public Completable deleteConversationMessages(final List<String> conversationIds) {
    return Completable.fromCallable(() -> updateDelete(
        "DELETE FROM shared_chat_messages WHERE conversation_id IN (", conversationIds, ")", null));
  }

  @Override
  public Completable deleteConversationCrossRef(final List<String> conversationIds) {
    return Completable.fromCallable(() -> updateDelete(
        "DELETE FROM shared_chat_user_ref WHERE conversation_id IN (", conversationIds, ")", null));
  }

  @Override
  public Completable deleteConversationsFromSenders(final List<String> senderIds) {
    return Completable.fromCallable(() -> updateDelete(
        "DELETE FROM shared_chat_conversations WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (", senderIds, "))", null));
  }

  @Override
  public Completable deleteMessagesFromSenders(final List<String> senderIds) {
    return Completable.fromCallable(() -> updateDelete(
        "DELETE FROM shared_chat_messages WHERE conversation_id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (", senderIds, "))", null));
  }

  @Override
  public Completable deleteConversationCrossRefFromSenders(final List<String> senderIds) {
    return Completable.fromCallable(() -> updateDelete(
        "DELETE FROM shared_chat_user_ref WHERE conversation_id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (", senderIds, "))", null));
  }

  /**
   * Runs one UPDATE or DELETE in a transaction: the SQL up to the list, one placeholder per id
   * (when there is a list), the rest; an int that comes before the list binds first. Gives the
   * number of rows changed.
   */
  private int updateDelete(String head, List<String> ids, String tail, Integer leading) {
    // The SQL is built per call. For example, head ...WHERE id IN (, ids [x, y, z] and tail ) give
    // ...WHERE id IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head);
    // A null list adds no placeholders. An empty list adds none either, leaving an empty IN list,
    // which in SQLite matches no row.
    if (ids != null) {
      StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    }
    _stringBuilder.append(tail);
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    // Placeholders are numbered in order, so the leading int takes 1 and the ids follow from 2.
    // Without a leading int, the ids start at 1.
    int _argIndex = 1;
    if (leading != null) {
      _stmt.bindLong(_argIndex++, leading);
    }
    if (ids != null) {
      for (String _item : ids) {
        // A null id is bound as NULL, which equals nothing under IN, so it matches no row.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Compiling and binding happen before the transaction, and only the execution is inside it.
    // The count is returned only after the transaction is marked successful.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The conversation at the cursor's row, with its participants and its last message.
   */
  private TmgSharedChatWithData readWithData(Cursor _cursor) {
    // Columns are found by name, so rows from both SELECT * and shared_chat_conversations.* work.
    // A missing column throws.
    final TmgSharedChatConversation _convo = new TmgSharedChatConversation(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        text(_cursor, "name"),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id")),
        SnsDatabaseTypeConverters.toDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp"))),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_request")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_read")) != 0,
        SnsDatabaseTypeConverters.toDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "matched"))),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "message_count")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "for_delete")) != 0);
    // Runs participants and message for this row. The message is null when no stored message has
    // the row's last_message_id.
    return new TmgSharedChatWithData(_convo, participants(_convo.getId()), message(_convo.getLastMessageId()));
  }

  /**
   * Returns the profiles of every user referenced by the conversation, read from the profiles view
   * joined with shared_chat_user_ref.
   */
  private List<ProfileEntity> participants(String conversationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT profiles.* FROM profiles INNER JOIN shared_chat_user_ref ON shared_chat_user_ref.user_id = profiles.user_id WHERE shared_chat_user_ref.conversation_id = ?", 1);
    _statement.bindString(1, conversationId);
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(c.getCount());
      while (c.moveToNext()) {
        // A null relations_user_id means no relations row was joined, so relations stays null.
        // When it is present, following and blocked may each still be null.
        final String relationsUserId = text(c, "relations_user_id");
        final RelationsEntity relations = relationsUserId == null ? null
            : new RelationsEntity(relationsUserId, flag(c, "relations_following"), flag(c, "relations_blocked"));
        // Every profile column is read through the nullable helpers, so a NULL becomes null rather
        // than 0 or false. List and JSON columns go through the converters.
        _result.add(new ProfileEntity(
            text(c, "user_id"),
            text(c, "network"),
            text(c, "first_name"),
            text(c, "last_name"),
            text(c, "display_name"),
            integer(c, "age"),
            integer(c, "height"),
            number(c, "birthdate"),
            SnsDatabaseTypeConverters.toGender(text(c, "gender")),
            SnsDatabaseTypeConverters.toSearchGender(text(c, "searchGender")),
            text(c, "about"),
            text(c, "live_about"),
            text(c, "interested_in"),
            SnsDatabaseTypeConverters.toLocation(text(c, "location")),
            SnsDatabaseTypeConverters.toProfilePhotos(text(c, "profile_photos")),
            SnsDatabaseTypeConverters.toVerificationBadges(text(c, "verification_badges")),
            flag(c, "privacy_show_location"),
            flag(c, "privacy_show_gdpr_data"),
            SnsDatabaseTypeConverters.toLanguages(text(c, "languages")),
            number(c, "last_seen"),
            flag(c, "is_official"),
            text(c, "covid_vax_status"),
            text(c, "religion"),
            text(c, "hasChildren"),
            text(c, "smoker"),
            text(c, "education"),
            SnsDatabaseTypeConverters.toStringList(text(c, "body_types")),
            SnsDatabaseTypeConverters.toStringList(text(c, "ethnicity")),
            SnsDatabaseTypeConverters.toStringList(text(c, "lookingFor")),
            SnsDatabaseTypeConverters.toStringList(text(c, "interests")),
            text(c, "orientation"),
            flag(c, "online"),
            relations));
      }
      return _result;
    } finally {
      c.close();
      _statement.release();
    }
  }

  private TmgDbSharedChatMessage message(String messageId) {
    // Looks up a single message by id. The cursor and statement are released in finally, even on
    // the early null return.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shared_chat_messages WHERE message_id = ?", 1);
    _statement.bindString(1, messageId);
    final Cursor c = DBUtil.query(__db, _statement, false, null);
    try {
      // When no message is stored under that id, null is returned, and readWithData passes it on
      // as the last message.
      if (!c.moveToFirst()) {
        return null;
      }
      return new TmgDbSharedChatMessage(
          text(c, "message_id"),
          text(c, "conversation_id"),
          text(c, "sender_id"),
          text(c, "type"),
          SnsDatabaseTypeConverters.toDate(text(c, "time_stamp")),
          SnsDatabaseTypeConverters.toJsonElement(text(c, "body")));
    } finally {
      c.close();
      _statement.release();
    }
  }

  /**
   * Returns null for a NULL column. integer, number and flag below do the same instead of giving
   * 0.
   */
  private static String text(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getString(index);
  }

  private static Integer integer(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getInt(index);
  }

  private static Long number(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getLong(index);
  }

  /**
   * NULL gives null, 0 gives false and any other value gives true. For example, 2 reads as true.
   */
  private static Boolean flag(Cursor c, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getInt(index) != 0;
  }
}
