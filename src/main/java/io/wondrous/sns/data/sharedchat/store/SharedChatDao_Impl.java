/*
 * Implements SharedChatDao on a Room database for two tables, inbox_requests and member_profiles,
 * turning entities into SQL rows and back through two converter objects. Inserts and deletes each
 * run inside their own transaction. deleteInboxRequests and deleteInboxRequestsFromSenders defer
 * their work into RxJava Completables that run it on subscription. getInboxRequests returns a
 * paging factory whose data sources read one page of inbox requests, collect the page's sender
 * ids, and call loadMembers to fetch the matching profiles, splitting the lookup above 999 ids.
 * Each request is then paired with its sender's profile, or with null when none is stored.
 */
package io.wondrous.sns.data.sharedchat.store;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import io.wondrous.sns.api.tmg.profile.model.TmgLocation;
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto;
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage;
import io.wondrous.sns.data.common.TmgMember;
import io.wondrous.sns.data.db.SnsDatabase;
import io.wondrous.sns.data.inbox.store.InboxRequestWithMember;
import io.wondrous.sns.data.inbox.store.TmgInboxRequest;
import io.wondrous.sns.data.model.Gender;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SharedChatDao_Impl extends SharedChatDao {
  /**
   * Every statement and transaction in this class runs against this database, and the paging data
   * sources receive the same instance.
   */
  public final RoomDatabase __db;

  /**
   * Writes rows with INSERT OR REPLACE, so a row that clashes on a unique key of inbox_requests
   * replaces the existing row rather than failing.
   */
  public final EntityInsertionAdapter<TmgInboxRequest> __insertionAdapterOfTmgInboxRequest;

  public final EntityInsertionAdapter<TmgMember> __insertionAdapterOfTmgMember;

  /**
   * Compiled statements reused across calls for the unfiltered deletes; every acquire must be
   * paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteParticipants;

  public final SharedSQLiteStatement __preparedStmtOfDeleteInboxRequests;

  /**
   * The insert adapters, loadMembers and InboxRequestsDataSource all use these converters, so
   * values are read back with the same string formats they were written in.
   */
  public final SharedChatDao.Converters __sharedChatConverters = new SharedChatDao.Converters();

  public final SnsDatabase.Converters __snsConverters = new SnsDatabase.Converters();

  public SharedChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTmgInboxRequest = new EntityInsertionAdapter<TmgInboxRequest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `inbox_requests` (`conversation_id`,`conversation_name`,`sender_id`,`last_message`,`time_stamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TmgInboxRequest value) {
        // Nullable fields are bound as SQL NULL explicitly. Placeholder indexes 1 to 5 follow the
        // column order in createQuery.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getConversationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConversationName());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderId());
        }
        final String _tmp;
        // The last message and its timestamp are stored as strings produced by the converters; a
        // null result from either is stored as NULL.
        _tmp = __sharedChatConverters.toSharedChatMessage(value.getLastMessage());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __snsConverters.fromDate(value.getLastMessageTimeStamp());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfTmgMember = new EntityInsertionAdapter<TmgMember>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `member_profiles` (`user_id`,`network`,`first_name`,`last_name`,`age`,`gender`,`location`,`profile_photos`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TmgMember value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getNetwork() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNetwork());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        // Age is a primitive int and is always bound, so this column is never NULL for rows
        // written here.
        stmt.bindLong(5, value.getAge());
        final String _tmp;
        // Gender, location and the photo list are turned into strings before binding, matching the
        // decoding done in loadMembers.
        _tmp = __snsConverters.fromGender(value.getGender());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __snsConverters.fromLocation(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __snsConverters.fromProfilePhotos(value.getProfilePhotos());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    // Removes every row of member_profiles, with no filter.
    this.__preparedStmtOfDeleteParticipants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM member_profiles";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInboxRequests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM inbox_requests";
        return _query;
      }
    };
  }

  @Override
  public void insertInboxRequests(TmgInboxRequest... inboxRequests) {
    // The adapter inserts the array elements one by one. The transaction makes the whole array
    // commit or roll back together, so a failure partway through leaves no rows from this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTmgInboxRequest.insert(inboxRequests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertParticipants(TmgMember... members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTmgMember.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllParticipants() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally, so it is
    // handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipants.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls back. An exception skips the mark, so a failed
      // delete leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteParticipants.release(_stmt);
    }
  }

  @Override
  public void deleteAllInboxRequests() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInboxRequests.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInboxRequests.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, InboxRequestWithMember> getInboxRequests() {
    // The query is built once per call, and the factory passes this same statement to every data
    // source it creates.
    final String _sql = "SELECT `inbox_requests`.`conversation_id` AS `conversation_id`, `inbox_requests`.`conversation_name` AS `conversation_name`, `inbox_requests`.`sender_id` AS `sender_id`, `inbox_requests`.`last_message` AS `last_message`, `inbox_requests`.`time_stamp` AS `time_stamp` FROM inbox_requests";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, InboxRequestWithMember>() {
      @Override
      public DataSource<Integer, InboxRequestWithMember> create() {
        // Both table names are passed so the data source is invalidated when either inbox_requests
        // or member_profiles changes; a profile change therefore also refreshes the paged list.
        // Passing false for inTransaction means the count and page reads are not wrapped in a
        // transaction.
        return new InboxRequestsDataSource(SharedChatDao_Impl.this, __db, _statement, false, "member_profiles", "inbox_requests");
      }
    };
  }

  @Override
  public void insertInboxRequestsAndParticipants(List<TmgInboxRequest> inboxRequests,
      List<TmgMember> participants) {
    // Whatever the superclass implementation does runs inside this one transaction, so the
    // requests and participants are committed together or not at all.
    __db.beginTransaction();
    try {
      super.insertInboxRequestsAndParticipants(inboxRequests, participants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParticipants(final List<String> participantIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on every call because the number of placeholders follows the list size. For
    // example, three ids give IN (?,?,?), bound at indexes 1, 2 and 3.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM member_profiles WHERE user_id IN (");
    final int _inputSize = participantIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : participantIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteInboxRequests(final List<String> conversationIds) {
    // Nothing runs until the Completable is subscribed. Each subscription builds, binds and
    // executes the delete again, on the thread doing the subscribing.
    return Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM inbox_requests WHERE conversation_id IN (");
        final int _inputSize = conversationIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : conversationIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable ignores the returned value; only normal completion or a thrown error
          // matters.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteInboxRequestsFromSenders(final List<String> senderIds) {
    // Same deferred delete as deleteInboxRequests, but rows are matched by sender_id instead of
    // conversation_id.
    return Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM inbox_requests WHERE sender_id IN (");
        final int _inputSize = senderIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : senderIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Fills the given map in place. Each key is a user id, and on return its value is the stored
   * profile, or still null when member_profiles has no row for that id. An empty map returns at
   * once without querying.
   */
  public final void loadMembers(ArrayMap<String, TmgMember> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks of 999 bind parameters.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For example, 2000 keys are split into chunks of 999, 999 and 2. Each chunk is filled by a
      // recursive call, and putAll copies its results back into the outer map.
      ArrayMap<String, TmgMember> _tmpInnerMap = new ArrayMap<String, TmgMember>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMembers(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, TmgMember>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMembers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `user_id`,`network`,`first_name`,`last_name`,`age`,`gender`,`location`,`profile_photos` FROM `member_profiles` WHERE `user_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per key. Keys are bound to placeholders 1 to n in key-set
    // iteration order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      // Without a user_id column, no row can be matched to a key, so the map is left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndex(_cursor, "network");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "last_name");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndex(_cursor, "gender");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfProfilePhotos = CursorUtil.getColumnIndex(_cursor, "profile_photos");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose id is one of the requested keys are kept.
        if (_map.containsKey(_tmpKey)) {
          final TmgMember _item_1;
          final String _tmpUserId;
          // A column index of -1 means the column is absent from the cursor. The field then falls
          // back to null, or to 0 for age.
          if (_cursorIndexOfUserId == -1) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpNetwork;
          if (_cursorIndexOfNetwork == -1) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
          }
          final String _tmpFirstName;
          if (_cursorIndexOfFirstName == -1) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursorIndexOfLastName == -1) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final int _tmpAge;
          if (_cursorIndexOfAge == -1) {
            _tmpAge = 0;
          } else {
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
          }
          final Gender _tmpGender;
          if (_cursorIndexOfGender == -1) {
            _tmpGender = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGender);
            _tmpGender = __snsConverters.toGender(_tmp);
          }
          final TmgLocation _tmpLocation;
          if (_cursorIndexOfLocation == -1) {
            _tmpLocation = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
            _tmpLocation = __snsConverters.fromLocation(_tmp_1);
          }
          final List<TmgProfilePhoto> _tmpProfilePhotos;
          if (_cursorIndexOfProfilePhotos == -1) {
            _tmpProfilePhotos = null;
          } else {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfProfilePhotos);
            _tmpProfilePhotos = __snsConverters.toProfilePhotos(_tmp_2);
          }
          _item_1 = new TmgMember(_tmpUserId,_tmpNetwork,_tmpFirstName,_tmpLastName,_tmpAge,_tmpGender,_tmpLocation,_tmpProfilePhotos);
          // The profile replaces the null placeholder under the same key. A later row with the
          // same id would overwrite it.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally also covers the early return when user_id is missing.
      _cursor.close();
    }
  }

  /**
   * Pages inbox requests through LIMIT and OFFSET and attaches each sender's profile. It keeps a
   * reference to the DAO to reach loadMembers and the converters.
   */
  public static class InboxRequestsDataSource extends LimitOffsetDataSource<InboxRequestWithMember> {
    public final SharedChatDao_Impl dao;

    public InboxRequestsDataSource(SharedChatDao_Impl dao, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
      super(database, query, inTransaction, tables);
      this.dao = dao;
    }

    @Override
    public List<InboxRequestWithMember> convertRows(Cursor cursor) {
      // All five columns are looked up by name and must be present; getColumnIndexOrThrow throws
      // for any missing one.
      int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
      int conversationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_name");
      int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_id");
      int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message");
      int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
      // The first pass collects this page's sender ids as keys with null values. A sender who
      // appears on several rows takes only one entry.
      ArrayMap<String, TmgMember> members = new ArrayMap<>();
      while (cursor.moveToNext()) {
        members.put(cursor.getString(senderIdIndex), null);
      }
      // Rewinds to before the first row so the second pass visits every row again.
      cursor.moveToPosition(-1);
      // Issues one profile lookup for the whole page instead of one per row.
      dao.loadMembers(members);
      ArrayList<InboxRequestWithMember> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        TmgInboxRequest request;
        // A row whose five columns are all NULL gives a null request, but it is still added to the
        // result list.
        if (cursor.isNull(conversationIdIndex) && cursor.isNull(conversationNameIndex) && cursor.isNull(senderIdIndex) && cursor.isNull(lastMessageIndex) && cursor.isNull(timeStampIndex)) {
          request = null;
        } else {
          String conversationId = cursor.getString(conversationIdIndex);
          String conversationName = cursor.getString(conversationNameIndex);
          String senderId = cursor.getString(senderIdIndex);
          TmgSharedChatMessage lastMessage = dao.__sharedChatConverters.fromSharedChatMessage(cursor.getString(lastMessageIndex));
          Date timeStamp = dao.__snsConverters.toDate(cursor.getString(timeStampIndex));
          request = new TmgInboxRequest(conversationId, conversationName, senderId, lastMessage, timeStamp);
        }
        // The sender id is read again to find the profile. A sender without a stored profile is
        // paired with a null member.
        result.add(new InboxRequestWithMember(request, members.get(cursor.getString(senderIdIndex))));
      }
      return result;
    }
  }
}
