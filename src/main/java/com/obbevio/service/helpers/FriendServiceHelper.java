/*
 * Pulls friend data from FriendsApi into local content tables. syncFriends reads the saved sync
 * token and last full resync time from the user meta row and pages through getFriendsSync,
 * applying add, update and remove actions and saving the token with each page. It then calls
 * syncNewFriends, which trims and refills the new-friends table and reports success. The callback
 * gets -3 for a missing user id or -2 for a failure; after a paging failure it is dropped, so
 * success is not reported as well.
 */
package com.obbevio.service.helpers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.obbevio.api.v1.FriendsApi;
import com.obbevio.api.v1.model.Friend;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.FriendsSyncGetResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.UserMeta;
import com.obbevio.model.mapper.FriendCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.FriendsColumns;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.ContentQueries;
import com.obbevio.util.CursorUtils;
import com.obbevio.util.DateFormats;
import com.obbevio.util.DateUtils;
import com.obbevio.provider.contract.UserMetaContract;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class FriendServiceHelper {

  /**
   * Fetches the new-friends list synchronously, removes local rows the server no longer lists,
   * then inserts only if the server list is longer than what remains.
   */
  public static void syncNewFriends(ContractFacade contract, FriendsApi friends, Callback<List<Friend>> cb) {
    ContentResolver cr = contract.contentResolver;
    Uri newFriendsUri = (Uri) contract.newFriendsTable.contentUri;
    List<Friend> friendList = friends.getNewFriends().getNewFriends();
    String newFriendIds = ContentQueries.idList(friendList);

    cr.delete(newFriendsUri, "_id NOT IN (" + newFriendIds + ")", null);

    // Example: server returns 5 and 3 rows remain after the delete, so 5 > 3 and all five friends
    // are written; 3 against 3 writes nothing.
    if ((friendList != null) && (friendList.size() > ContentQueries.count(cr, newFriendsUri, "COUNT(*)", null))) {
      ContentBatch batch = contract.newQuery();

      if (friendList.size() > 0) {
        // Both URIs are resolved once, before the loop, and reused for every insert.
        Uri friendUri = batch.resolveUri((Uri) batch.contractFacade.friendsTable.contentUri, BatchMode.COLLAPSE);
        Uri newFriendUri = batch.resolveUri(newFriendsUri, BatchMode.COLLAPSE);

        // Each friend gives two rows: the full friend row and a new-friends row keyed by the
        // friend's user id.
        for (Friend f : friendList) {
          ContentValues friendCv = FriendCursorMapper.toContentValues(f);
          batch.addInsertOperation(friendUri, friendCv);

          ContentValues newFriendCv = new ContentValues();
          newFriendCv.put(BaseColumns._ID, f.userId());
          batch.addInsertOperation(newFriendUri, newFriendCv);
        }
      }

      batch.applyPendingOperations();
    }
    // Observers are notified even when nothing was inserted, since the delete above may have
    // changed the table.
    cr.notifyChange(newFriendsUri, null);

    if (cb != null) {
      cb.onSuccess(friendList);
    }
  }

  public static void syncFriends(ContractFacade contract, String userId, FriendsApi friends, Callback<List<Friend>> cb) {
    ContentResolver cr = contract.contentResolver;
    String syncToken = null;
    long lastResyncTime = 0L;
    Uri friendUri = (Uri) contract.friendsTable.contentUri;
    UserMetaContract userMetaTable = contract.userMetaTable;

    // We don't sync friends unless we know the user's Id
    if (TextUtils.isEmpty(userId)) {
      if (cb != null) {
        cb.onError(-3);
      }
      return;
    }

    Cursor c = null;
    try {
      Uri uri = userMetaTable.itemUri(userId);
      c = cr.query(uri, FriendsColumns.PROJECTION, null, null, null);

      // With no meta row the token stays null and lastResyncTime stays 0, so the whole list is
      // fetched.
      if ((c != null) && (c.moveToFirst())) {
        UserMeta meta = UserMeta.fromCursor(c);
        lastResyncTime = meta.getFriendsLastResyncTime();
        // if lastResyncTime is more than a week ago, refetch full list
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat dateFormat = DateFormats.DEFAULT_FORMAT;
        // 168 hours is seven days. For example, 170 hours since the
        // last full resync drops the token and fetches the whole list. Math.abs makes a clock that
        // moved backwards by a week count too.
        if (Math.abs((currentTime - lastResyncTime) / DateUtils.HOUR_IN_MILLIS) >= 168L) {
          // A zero resync time keeps the token null and makes the meta write below store the
          // current time.
          lastResyncTime = 0L;
        } else {
          lastResyncTime = meta.getFriendsLastResyncTime();
          syncToken = meta.getFriendsSyncToken();
        }
      }
    } finally {
      CursorUtils.closeQuietly(c);
    }

    boolean finished = false;
    while (!finished) {
      try {
        // Each request asks for up to 200 changes, starting from the current token.
        FriendsSyncGetResponse response = friends.getFriendsSync(syncToken, 200);
        // An initial response clears all of this user's friend rows first, so friends dropped on
        // the server do not linger after a full refetch.
        if (response.isInitial()) {
          cr.delete(friendUri, "base_user_id = ?", new String[]{userId});
        }

        ContentBatch batch = contract.newQuery();
        for (FriendsSyncGetResponse.SyncResult result : response.getResults()) {
          Friend friendUser = result.getFriend();
          String action = result.getAction();

          // "A" and "U" are written the same way through insertFriends; action codes other than
          // "A", "U" and "R" are ignored.
          if (action.equals("A")) {
            batch.insertFriends(userId, friendUri, Collections.singletonList(friendUser));
          } else if (action.equals("U")) {
            batch.insertFriends(userId, friendUri, Collections.singletonList(friendUser));
          } else if (action.equals("R")) {
            Uri specificFriendUri = contract.friendsTable.friendUri(userId, friendUser.userId());
            batch.deleteWithSelection(specificFriendUri, null, null);
          }
        }

        syncToken = response.getToken();
        // Paging goes on until the server marks a response complete.
        finished = response.isComplete();

        ContentValues cv = new ContentValues();
        cv.put(BaseColumns._ID, userId);
        cv.put("friends_sync_token", syncToken);
        // The resync time is kept from the last full sync, or set to now after a full refetch.
        // Example: a sync three days ago keeps its time; eight days ago resets to 0 and is stored
        // as now.
        cv.put("friends_last_resync_time", lastResyncTime > 0 ? lastResyncTime : System.currentTimeMillis());
        batch.insertValue((Uri) userMetaTable.contentUri, cv);

        // Friend changes and the new token are applied in one batch, so the saved token advances
        // only with its page's rows.
        batch.applyPendingOperations();
      } catch (Exception e) {
        // Stop paging on failure and report it; the new friends table is still synced below
        if (cb != null) {
          cb.onError(-2);
        }
        // Dropping the callback stops syncNewFriends from reporting success or a second error
        // after this one.
        cb = null;
        break;
      }
    }

    try { // Sync the newFriends table
      // Runs even when paging failed, so new friends are still refreshed.
      syncNewFriends(contract, friends, cb);
    } catch (Exception e) {
      if (cb != null) {
        cb.onError(-2);
      }
    }

    // Friend observers are notified once, after paging and the new-friends sync.
    cr.notifyChange(friendUri, null);
  }
}
