/*
 * Builds and rebuilds the app's SQLite schema for SQLiteOpenHelper. On first open, onCreate turns
 * on foreign keys, runs createTables and then creates five views, three of them from TableViews
 * strings. Any later change of schema version, up or down, goes to resetDatabase, which drops each
 * named table and view and then runs the same creation steps as onCreate. The schema methods are
 * static and work on whatever SQLiteDatabase they are given, so they can run on a handle this
 * helper did not open.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.obbevio.provider.internal.Table;
import com.obbevio.provider.internal.TableViews;

public final class TaggedDatabaseHelper extends SQLiteOpenHelper {
    public static final int NONE = 0;

    /**
     * Nothing is opened here. SQLiteOpenHelper opens the file named dbName on the first
     * getReadableDatabase or getWritableDatabase call, and that is when onCreate, onUpgrade or
     * onDowngrade runs.
     */
    public TaggedDatabaseHelper(Context context, String dbName) {
        // Schema version 205. Changing it in either direction runs resetDatabase on the next open
        // and wipes all rows. Raise it whenever a CREATE statement here changes, since existing
        // installs otherwise keep the old schema.
        super(context, dbName, null, 205);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
        createTables(db);
        // The LEFT OUTER JOIN keeps every message. A message whose product_id is null, or has no
        // products_economy row, still appears with the five gift columns null, while a gift
        // message gets them from its products_economy row.
        db.execSQL("CREATE VIEW messages_view AS SELECT messages._id, messages.from_user_id, messages.to_user_id, messages.content, messages.status, messages.timestamp, messages.type, messages.photo_url, messages.photo_id, messages.product_id, products_economy.gift_image_url, products_economy.gift_lottie_url, products_economy.gift_sound_url, products_economy.gift_price, products_economy.gift_currency FROM messages LEFT OUTER JOIN products_economy ON messages.product_id = products_economy. product_id");
        // resetDatabase repeats these five view statements word for word, so a change to any view
        // has to be made in both places, or reset installs and fresh installs end up with
        // different views.
        db.execSQL(TableViews.photosPrimeViewSql);
        db.execSQL(TableViews.petsViewSql);
        // The subquery finds the latest timestamp per other_user_id and the join pulls back that
        // row, so each other user yields their most recent action, newest first, with
        // other_user_id doubling as _id. For a user with actions at 100 and 250, only the row at
        // 250 appears. If a sent and a received action share the latest timestamp, both rows
        // appear and _id repeats.
        db.execSQL("CREATE VIEW luv_recent_actions_view AS SELECT luv_actions.other_user_id AS _id, is_sender, luv_actions.other_user_id, luv_amount, luv_actions.timestamp   FROM (SELECT other_user_id,  MAX(timestamp) as recentTime FROM luv_actions GROUP BY other_user_id) sel  INNER JOIN luv_actions ON luv_actions.other_user_id = sel.other_user_id AND luv_actions.timestamp = sel.recentTime  ORDER BY timestamp DESC");
        db.execSQL(TableViews.luvUsersViewSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not read, so every upgrade, whether from one version back
        // or from many, does the same full drop and rebuild with no row carried across.
        resetDatabase(db);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper's default onDowngrade throws, which would make the database fail to
        // open after going back to a lower version. Overriding it turns a downgrade into the same
        // rebuild as an upgrade.
        resetDatabase(db);
    }

    @Override
    public final String toString() {
        // Yields text of the form TaggedDatabase {databaseName: name}, with null printed for an
        // in-memory database that has no name.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TaggedDatabase {databaseName: ");
        stringBuilder.append(getDatabaseName());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Every statement is a plain CREATE TABLE with no IF NOT EXISTS, so this throws on a database
     * that already holds any of these tables. It is meant for an empty database or one just
     * emptied by resetDatabase. Under SQLite's type affinity rules, columns declared string or
     * datetime get NUMERIC affinity, so a digit-only id is stored as an integer.
     */
    public static void createTables(SQLiteDatabase db) {
        db.execSQL(Table.Users.usersSchema);
        db.execSQL(Table.UsersObfuscated.usersObfuscatedSchema);
        db.execSQL("CREATE TABLE explore(_id string not null, PRIMARY KEY(_id), FOREIGN KEY (_id) REFERENCES users(_id))");
        db.execSQL("CREATE TABLE blocked_users(_id string unique not null, PRIMARY KEY(_id), FOREIGN KEY (_id) REFERENCES users(_id))");
        // ON DELETE CASCADE removes a user's profile row when the users row is deleted, provided
        // foreign keys are on. show_bg_check_disclaimer and show_safety_tips default to null
        // rather than 0, so unset can be told apart from false.
        db.execSQL("CREATE TABLE profile(_id string unique not null, about_me string, best_features string, books string, dreams string, movies string, music string, sports string, tv string, viewers_count integer, relationship_status string, languages string, ethnicities string, religion string, orientation string, is_private boolean default 0, is_vip boolean default 0,is_vip_canceled boolean default 0, is_verified boolean default 0,friends_hidden boolean default 0, gdpr_eu boolean default 0, tos_accepted boolean default 0, show_bg_check_disclaimer boolean default null, show_safety_tips boolean default null, PRIMARY KEY(_id)FOREIGN KEY (_id) REFERENCES users(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE profile_viewers(_id integer primary key autoincrement, user_id string, user_obfuscated_id string, is_viewed boolean default 0, FOREIGN KEY(user_id) REFERENCES users(_id),FOREIGN KEY(user_obfuscated_id) REFERENCES users_obfuscated(_id))");
        // _id is unique on its own as well as part of the (user_id, _id) key, so a photo id cannot
        // appear under two users.
        db.execSQL("CREATE TABLE photos(_id string unique not null, user_id string, url string, width int, height int, date_added datetime, caption string, num_likes int default 0, num_comments int default 0, is_liked boolean default 0, is_action_restricted boolean default 0, PRIMARY KEY(user_id, _id))");
        db.execSQL("CREATE TABLE conversations(_id string unique not null, total int, unread_count int, other_read boolean default 0, type int, message_user_id string, message_content string, time datetime not null, meetme_match int, has_unread_gift boolean default 0, PRIMARY KEY(_id),FOREIGN KEY(_id) REFERENCES users(_id),FOREIGN KEY(message_user_id) REFERENCES users(_id))");
        // The key is (to_user_id, timestamp), not _id, so a second message to the same recipient
        // at the same timestamp conflicts with the first even when the _id values differ.
        db.execSQL("CREATE TABLE messages(_id string not null, from_user_id string, to_user_id string, type int, content string, photo_url string, photo_id string, product_id string, timestamp datetime not null, status int default 0,PRIMARY KEY (to_user_id, timestamp),FOREIGN KEY(from_user_id) REFERENCES users(_id),FOREIGN KEY(to_user_id) REFERENCES users(_id))");
        db.execSQL("CREATE TABLE friends(base_user_id string not null, _id string not null, is_top int, is_hidden int, PRIMARY KEY(base_user_id, _id)FOREIGN KEY(base_user_id) REFERENCES users(_id), FOREIGN KEY(_id) REFERENCES users(_id))");
        db.execSQL("CREATE TABLE friend_requests(_id string not null, timestamp datetime default current_timestamp, PRIMARY KEY(_id),FOREIGN KEY(_id) REFERENCES users(_id))");
        db.execSQL("CREATE TABLE new_friends(_id string not null, PRIMARY KEY(_id),FOREIGN KEY(_id) REFERENCES friends(_id))");
        db.execSQL(Table.Pets.petsSchema);
        // ON DELETE RESTRICT on photo_id blocks deleting a photo while any like row still points
        // to it, so its likes have to be removed first.
        db.execSQL("CREATE TABLE photo_likes(_id string not null, photo_user_id string not null, photo_id string not null, date_added long, PRIMARY KEY(photo_user_id, photo_id, _id),FOREIGN KEY(photo_id) REFERENCES photos(_id) ON DELETE RESTRICT,FOREIGN KEY(photo_user_id) REFERENCES users(_id))");
        db.execSQL("CREATE TABLE newsfeed_posts(poster_id string not null, timestamp datetime not null, type string, text text default '', photos_json string, has_unviewed_comments boolean, has_unviewed_likes boolean, is_liker boolean, num_likes int, num_comments int, feed_type int not null, PRIMARY KEY(poster_id, timestamp, feed_type), FOREIGN KEY (poster_id) REFERENCES users(_id))");
        // Deleting a newsfeed_posts row cascades to its comments and its post likes, and deleting
        // a comment cascades to its comment likes, so one post delete clears that whole tree.
        // Deleting a users row that is referenced here as commenter or liker is instead blocked by
        // RESTRICT.
        db.execSQL("CREATE TABLE newsfeed_comments(commenter_id string not null, timestamp datetime not null, publisher_user_id string not null, publisher_timestamp datetime not null, text text, is_read boolean, is_liker boolean, num_likes int, PRIMARY KEY(commenter_id, timestamp), FOREIGN KEY (commenter_id) REFERENCES users(_id) ON DELETE RESTRICT, FOREIGN KEY (publisher_user_id, publisher_timestamp) REFERENCES newsfeed_posts(poster_id, timestamp) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE newsfeed_post_likes(poster_id string not null, timestamp datetime not null, liker_id string not null, like_timestamp datetime not null, PRIMARY KEY(poster_id, timestamp, liker_id, like_timestamp), FOREIGN KEY (poster_id) REFERENCES users(_id) ON DELETE RESTRICT, FOREIGN KEY (liker_id) REFERENCES users(_id) ON DELETE RESTRICT, FOREIGN KEY (poster_id, timestamp) REFERENCES newsfeed_posts(poster_id, timestamp) ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE newsfeed_comment_likes(commenter_id string not null, timestamp datetime not null, liker_id string not null, like_timestamp datetime not null, PRIMARY KEY(commenter_id, timestamp, liker_id, like_timestamp), FOREIGN KEY (commenter_id, timestamp) REFERENCES newsfeed_comments(commenter_id, timestamp) ON DELETE CASCADE, FOREIGN KEY (liker_id) REFERENCES users(_id) ON DELETE RESTRICT )");
        db.execSQL("CREATE TABLE meetme_likes_you(_id string unique not null, FOREIGN KEY(_id) REFERENCES users(_id))");
        db.execSQL("CREATE TABLE meetme_players(_id string unique not null, incoming_yes int default 0, match_offer int default 0, is_profile_private boolean default 0, relative_display_time int default 0, PRIMARY KEY(_id),FOREIGN KEY(_id) REFERENCES users(_id) ON DELETE RESTRICT )");
        db.execSQL("CREATE TABLE meetme_votes(_id string unique not null, outcome string, relative_display_time int default 0, FOREIGN KEY(_id) REFERENCES users(_id))");
        db.execSQL("CREATE TABLE meetme_matches(_id string unique not null, inserted_at long default 0, FOREIGN KEY(_id) REFERENCES users(_id))");
        db.execSQL("CREATE TABLE user_meta(_id string unique not null, photo_fetch_time datetime, photo_sync_key string, friends_sync_token string, friends_last_resync_time datetime, pets_suggestions_cash text, pets_suggestions_fallback string, PRIMARY KEY(_id),FOREIGN KEY (_id) REFERENCES users(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE pets_achievements(_id integer not null, pet_id string not null, category string not null, rank string not null, value text not null, PRIMARY KEY (_id)FOREIGN KEY (pet_id) REFERENCES pets (_id))");
        db.execSQL("CREATE TABLE pets_list(_id string unique not null, type string not null, PRIMARY KEY(_id,type)FOREIGN KEY(_id) REFERENCES pets(_id))");
        // _id is unique by itself, so a pet can sit in only one row even though the key also
        // covers base_user_id and type.
        db.execSQL("CREATE TABLE pets_user_list(_id string unique not null, base_user_id string not null, type string not null, PRIMARY KEY(_id, base_user_id, type)FOREIGN KEY (base_user_id) REFERENCES users(_id) ON DELETE RESTRICT, FOREIGN KEY(_id) REFERENCES pets(_id))");
        db.execSQL("CREATE TABLE pets_rankings(_id string unique not null, rank_scope string, rank_order string, rank integer, PRIMARY KEY(_id,rank_scope, rank_order)FOREIGN KEY(_id) REFERENCES pets(_id))");
        db.execSQL("CREATE TABLE pets_standings(pet_id string not null, tier string not null, country string not null, timestamp datetime not null, rank integer, badge string, PRIMARY KEY(pet_id,tier, country, timestamp)FOREIGN KEY(pet_id) REFERENCES pets(_id))");
        db.execSQL("CREATE TABLE alerts(alert_type string unique not null, alert_count integer default 0 not null, PRIMARY KEY(alert_type))");
        db.execSQL("CREATE TABLE alerts_feed(actor_user_id string not null, action_timestamp datetime not null, alert_type string not null, snippet string, content_user_id string, content_photo_id string, newsfeed_post_timestamp datetime, is_new boolean, PRIMARY KEY(actor_user_id, action_timestamp), FOREIGN KEY (actor_user_id) REFERENCES users(_id), FOREIGN KEY (content_photo_id) REFERENCES photos(_id), FOREIGN KEY (newsfeed_post_timestamp) REFERENCES newsfeed_posts(timestamp))");
        db.execSQL("CREATE TABLE pets_newsfeed(base_user_id string not null, event string, timestamp datetime)");
        db.execSQL("CREATE TABLE products(type string not null, sku_id string unique not null, google_id string not null, amount integer not null, price float not null, local_price integer, purchase_state text,currency string,is_chase_enabled boolean default 0,is_google_enabled boolean default 0,is_paypal_enabled boolean default 0)");
        // messages_view joins to this table on product_id, which is unique here, so each message
        // matches at most one gift row.
        db.execSQL("\n            CREATE TABLE products_economy (\n                product_id string unique not null,\n                gift_image_url string,\n                gift_lottie_url string,\n                gift_sound_url string,\n                gift_price real,\n                gift_currency string,\n\n                PRIMARY KEY(product_id)\n            )\n        ");
        db.execSQL("CREATE TABLE gold_products_inventory(user_id string unique not null, superlikes integer, browseboost integer, profileviewers integer, likesyou integer)");
        db.execSQL("CREATE TABLE luv_user_info(_id string not null, luv_points integer not null, tagged_rank integer, country_rank integer, free_luv_balance integer, luv_balance integer, PRIMARY KEY(_id), FOREIGN KEY(_id) REFERENCES users(_id))");
        // is_sender is part of the key, so a sent and a received action with the same user at the
        // same timestamp are stored as two rows.
        db.execSQL("CREATE TABLE luv_actions(is_sender boolean not null, other_user_id string not null, luv_amount integer not null, timestamp datetime not null,  PRIMARY KEY(other_user_id,timestamp,is_sender)FOREIGN KEY(other_user_id) REFERENCES luv_user_info(_id) )");
        db.execSQL("CREATE TABLE luv_rankings(user_id string unique not null, country string, rank string, luv_points integer, PRIMARY KEY(user_id,country)FOREIGN KEY(user_id) REFERENCES luv_user_info(_id))");
        db.execSQL("CREATE TABLE announcements(announcement_id string not null, start_time integer default 0, end_time integer default 0, category text not null, announcement_type text not null, title text, text text, bonus_percent integer default 0 )");
        db.execSQL("CREATE TABLE failed_orders(tagged_order_id string not null, failure_code string not null)");
    }

    public static void dropTable(SQLiteDatabase db, String tableName) {
        try {
            // IF EXISTS makes a never-created table a no-op. Swallowing any other SQLiteException
            // lets resetDatabase move on to its remaining drops instead of stopping part way.
            db.execSQL("DROP TABLE IF EXISTS '" + tableName + "'");
        } catch (SQLiteException e) {
            // Failures while dropping are ignored.
        }
    }

    public static void dropView(SQLiteDatabase db, String viewName) {
        try {
            db.execSQL("DROP VIEW IF EXISTS '" + viewName + "'");
        } catch (SQLiteException e) {
            // Failures while dropping are ignored.
        }
    }

    // Drops every table and view, then recreates the schema from scratch.
    public static void resetDatabase(SQLiteDatabase db) {
        // The names here have to match the tables and views that createTables and onCreate build.
        // A name missing from this list leaves that table in place, and its CREATE TABLE then
        // throws. The newsfeed tables go children first: comment likes and post likes, then
        // comments, then posts.
        dropTable(db, "users");
        dropTable(db, "users_obfuscated");
        dropTable(db, "explore");
        dropTable(db, "blocked_users");
        dropTable(db, "profile");
        dropTable(db, "profile_viewers");
        dropTable(db, "photos");
        dropTable(db, "conversations");
        dropTable(db, "messages");
        dropTable(db, "friends");
        dropTable(db, "friend_requests");
        dropTable(db, "new_friends");
        dropTable(db, "pets");
        dropTable(db, "photo_likes");
        dropTable(db, "newsfeed_comment_likes");
        dropTable(db, "newsfeed_post_likes");
        dropTable(db, "newsfeed_comments");
        dropTable(db, "newsfeed_posts");
        dropTable(db, "meetme_likes_you");
        dropTable(db, "meetme_players");
        dropTable(db, "meetme_votes");
        dropTable(db, "meetme_matches");
        dropTable(db, "user_meta");
        dropTable(db, "pets_list");
        dropTable(db, "pets_user_list");
        dropTable(db, "pets_rankings");
        dropTable(db, "pets_standings");
        dropTable(db, "alerts_feed");
        dropTable(db, "alerts");
        dropTable(db, "pets_newsfeed");
        dropTable(db, "products");
        dropTable(db, "products_economy");
        dropTable(db, "gold_products_inventory");
        dropTable(db, "luv_user_info");
        dropTable(db, "luv_actions");
        dropTable(db, "luv_rankings");
        dropTable(db, "announcements");
        dropTable(db, "failed_orders");
        dropTable(db, "pets_achievements");
        // Views are dropped too because the CREATE VIEW statements below have no IF NOT EXISTS and
        // would fail if an old view were still present.
        dropView(db, "messages_view");
        dropView(db, "pets_view");
        dropView(db, "luv_users_view");
        dropView(db, "luv_recent_actions_view");
        dropView(db, "photos_prime_view");
        createTables(db);
        db.execSQL("CREATE VIEW messages_view AS SELECT messages._id, messages.from_user_id, messages.to_user_id, messages.content, messages.status, messages.timestamp, messages.type, messages.photo_url, messages.photo_id, messages.product_id, products_economy.gift_image_url, products_economy.gift_lottie_url, products_economy.gift_sound_url, products_economy.gift_price, products_economy.gift_currency FROM messages LEFT OUTER JOIN products_economy ON messages.product_id = products_economy. product_id");
        db.execSQL(TableViews.photosPrimeViewSql);
        db.execSQL(TableViews.petsViewSql);
        db.execSQL("CREATE VIEW luv_recent_actions_view AS SELECT luv_actions.other_user_id AS _id, is_sender, luv_actions.other_user_id, luv_amount, luv_actions.timestamp   FROM (SELECT other_user_id,  MAX(timestamp) as recentTime FROM luv_actions GROUP BY other_user_id) sel  INNER JOIN luv_actions ON luv_actions.other_user_id = sel.other_user_id AND luv_actions.timestamp = sel.recentTime  ORDER BY timestamp DESC");
        db.execSQL(TableViews.luvUsersViewSql);
    }
}
