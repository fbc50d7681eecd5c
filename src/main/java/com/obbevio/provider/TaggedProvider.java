package com.obbevio.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

/**
 * The app's content provider (TaggedContract.baseUri). Every contract path names a table of the
 * logged-in account's database; further path segments name rows by their key columns. Reads of
 * the paths that have a view go through the view.
 */
public class TaggedProvider extends ContentProvider
{
    public AuthenticationManager mAuthenticationManager;

    public UserComponent.Factory mUserFactory;

    @Override
    public boolean onCreate()
    {
        AndroidInjection.inject(this);
        return true;
    }

    /**
     * The database of the logged-in account.
     */
    public SQLiteDatabase database()
    {
        TaggedProviderComponent component = mUserFactory.get(mAuthenticationManager.getUserId()).taggedProviderComponent();
        return component.sqliteOpenHelper.getWritableDatabase();
    }

    /**
     * The table that the first path segment names; the messages are served under "message".
     */
    public static String table(Uri uri)
    {
        String path = uri.getPathSegments().get(0);
        return "message".equals(path) ? "messages" : path;
    }

    /**
     * The view that reads of a path go through, or its table where it has none.
     */
    public static String readTable(Uri uri)
    {
        String table = table(uri);
        if (isPetsListTable(table))
        {
            // A list's rows are pet ids: each is read with its pet (Projection.petsViewProjection).
            return table + " JOIN pets_view ON " + table + "._id = pets_view._id";
        }
        switch (table)
        {
            case "messages":
            case "pets":
            case "luv_users":
                return table + "_view";
            case "alerts_feed":
                // Projection.alertsFeedProjection: each alert with the user who raised it.
                return "alerts_feed LEFT OUTER JOIN users ON alerts_feed.actor_user_id = users._id";
            case "luv_recent_actions":
                // Projection.luvRecentActionsProjection: each user's latest luv with the user's
                // luv row.
                return "luv_recent_actions_view LEFT OUTER JOIN luv_users_view ON luv_recent_actions_view.other_user_id = luv_users_view._id";
            case "friends":
                // FriendsContract's projection: each friend row with its user's row.
                return "friends LEFT OUTER JOIN users ON friends._id = users._id";
            case "new_friends":
                // Projection.newFriendsProjection: each new friend with its friend row and its
                // user's row.
                return "new_friends JOIN friends ON new_friends._id = friends._id LEFT OUTER JOIN users ON new_friends._id = users._id";
            case "friend_requests":
                // Projection.friendRequestsProjection: each request with the row of the user who
                // sent it.
                return "friend_requests LEFT OUTER JOIN users ON friend_requests._id = users._id";
            case "profile":
                // Projection.profileProjection: the profile row with its user's row.
                return "profile LEFT OUTER JOIN users ON profile._id = users._id";
            case "meetme_matches":
                // Projection.meetMeMatchesProjection: each match with its user's row.
                return "meetme_matches LEFT OUTER JOIN users ON meetme_matches._id = users._id";
            case "meetme_likes_you":
                // Projection.meetMeLikesYouProjection: each user who likes the user with their row.
                return "meetme_likes_you LEFT OUTER JOIN users ON meetme_likes_you._id = users._id";
            case "meetme_players":
                // MeetmePlayersContract's projection: each player's user row.
                return "meetme_players JOIN users ON meetme_players._id = users._id";
            case "newsfeed_comments":
                // NewsfeedCommentsContract's projection: each comment with its commenter's row.
                return "newsfeed_comments JOIN users ON newsfeed_comments.commenter_id = users._id";
            case "newsfeed_post_likes":
                // NewsfeedPostLikesContract's projection: each like with its liker's row.
                return "newsfeed_post_likes JOIN users ON newsfeed_post_likes.liker_id = users._id";
            case "newsfeed_comment_likes":
                // NewsfeedCommentLikesContract's projection: each like with its liker's row.
                return "newsfeed_comment_likes JOIN users ON newsfeed_comment_likes.liker_id = users._id";
            case "profile_viewers":
                // Each viewer with their user's row, from users_obfuscated where hidden
                // (ProfileViewersItemData reads is_obfuscated).
                return com.obbevio.provider.internal.TableViews.profileViewersViewSql;
            case "conversations":
                // Projection.conversationsProjection: each conversation with its other user's row
                // (the conversation's _id is that user's id); the user's _id is also read under its
                // flattened name (Table.Conversations.Columns.usersIdColumn).
                return "conversations LEFT OUTER JOIN (SELECT *, _id AS " + com.obbevio.util.DatabaseUtils.joinName("users", "_id")
                        + " FROM users) AS users ON conversations._id = users._id";
            default:
                return table;
        }
    }

    /**
     * Whether the table is one of the pets lists, whose rows are pet ids under the list's key
     * columns (itemColumns).
     */
    public static boolean isPetsListTable(String table)
    {
        return table.equals("pets_user_list") || table.equals("pets_list") || table.equals("pets_rankings");
    }

    /**
     * The columns that the path segments after the table name stand for, in order; a path not
     * listed names its rows by _id (users/{id}, profile/{id}, message/{id}, ...).
     */
    public static String[] itemColumns(String table)
    {
        switch (table)
        {
            case "alerts":
                return new String[]{"alert_type"};
            case "announcements":
                return new String[]{"category"};
            case "luv_actions":
                return new String[]{"other_user_id"};
            case "friends":
                return new String[]{"base_user_id", "friends._id"};
            case "photos":
                return new String[]{"user_id", "_id"};
            case "profile":
                return new String[]{"profile._id"};
            case "meetme_matches":
                return new String[]{"meetme_matches._id"};
            case "meetme_likes_you":
                return new String[]{"meetme_likes_you._id"};
            case "meetme_players":
                return new String[]{"meetme_players._id"};
            case "conversations":
                return new String[]{"conversations._id"};
            case "friend_requests":
                return new String[]{"friend_requests._id"};
            case "new_friends":
                return new String[]{"new_friends._id"};
            case "pets_user_list":
                return new String[]{"base_user_id", "type"};
            case "pets_list":
                return new String[]{"type"};
            case "pets_rankings":
                return new String[]{"rank_scope", "rank_order"};
            default:
                return new String[]{"_id"};
        }
    }

    /**
     * The selection limited to the rows that the path segments after the table name name.
     */
    public static String selection(Uri uri, String selection)
    {
        List<String> segments = uri.getPathSegments();
        String[] columns = itemColumns(table(uri));
        for (int i = 1; i < segments.size() && i <= columns.length; i++)
        {
            selection = and(selection, columns[i - 1] + " = ?");
        }
        return selection;
    }

    /** The selection, if any, and the clause. */
    private static String and(String selection, String clause)
    {
        return selection == null ? clause : StringUtils.join(" AND ", "(" + selection + ")", clause);
    }

    /**
     * The selection arguments followed by the values of the path segments after the table name.
     */
    public static String[] selectionArgs(Uri uri, String[] selectionArgs)
    {
        List<String> segments = uri.getPathSegments();
        int count = Math.min(segments.size() - 1, itemColumns(table(uri)).length);
        if (count <= 0)
        {
            return selectionArgs;
        }
        return DatabaseUtils.appendSelectionArgs(selectionArgs, segments.subList(1, 1 + count).toArray(new String[0]));
    }

    /**
     * The path whose writes change a read of the path: the luv paths are read from the tables
     * written under other names. A luv user is read from both luv_user_info and users (the gold),
     * so its read watches the root, under which every path is written.
     */
    public static String writtenPath(String path)
    {
        switch (path)
        {
            case "luv_recent_actions":
                return "luv_actions";
            case "luv_users":
                return "/";
            default:
                return path;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // ProductsContract.filterByType names the products' type as a query parameter.
        String type = uri.getQueryParameter("type");
        if (type != null)
        {
            selection = and(selection, "type = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{type});
        }
        Cursor cursor = database().query(readTable(uri), projection, selection(uri, selection), selectionArgs(uri, selectionArgs),
                null, null, sortOrder, uri.getQueryParameter("query_limit"));
        // Rows are written under the table's path (profile, users, ...): a read of one row
        // (profile/{id}) watches the whole table, so a write reaches it.
        cursor.setNotificationUri(getContext().getContentResolver(),
                uri.buildUpon().path(writtenPath(uri.getPathSegments().get(0))).clearQuery().build());
        return cursor;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // A pets list row inserted under its list's path (pets_user_list/{user}/{type},
        // pets_list/{type}, pets_rankings/{scope}/{order}) takes the key columns that the path
        // names, where the values leave them out (ContentBatch.insertPets gives only the pet's id);
        // so does a friend row inserted under its user's path (friends/{user}: the new friends'
        // sync gives only the friend's own columns).
        List<String> segments = uri.getPathSegments();
        String table = table(uri);
        String[] columns = isPetsListTable(table) || table.equals("friends") ? itemColumns(table) : new String[0];
        for (int i = 1; values != null && i < segments.size() && i <= columns.length; i++)
        {
            if (!values.containsKey(columns[i - 1]))
            {
                values.put(columns[i - 1], segments.get(i));
            }
        }
        long rowId = database().insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId == -1)
        {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values)
    {
        SQLiteDatabase db = database();
        String table = table(uri);
        int count = 0;
        db.beginTransaction();
        try
        {
            for (ContentValues value : values)
            {
                if (db.insertWithOnConflict(table, null, value, SQLiteDatabase.CONFLICT_REPLACE) != -1)
                {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        int count = database().delete(table(uri), selection(uri, selection), selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        int count = database().update(table(uri), values, selection(uri, selection), selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException
    {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try
        {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        }
        finally
        {
            db.endTransaction();
        }
    }
}
