/*
 * Runs the tagged database helper on the Robolectric application for one account tag and checks
 * two parts of its schema. The first test shows that the pets view joins a pet row to the users
 * table twice, once for the pet's own display name and once for its owner's, and passes the value
 * through. The second shows that the likes table keeps two likes of one post that differ only in
 * the liker, even when they are written with replace on conflict. The user helper builds the
 * smallest user row both tests need.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedDatabaseHelperTest {

    @Test
    public void petsViewNamesThePetsOwnerFromTheUsersTable() {
        SQLiteDatabase db = new TaggedDatabaseHelper(RuntimeEnvironment.getApplication(), "account-1").getWritableDatabase();
        db.insert("users", null, user("owner-1", "Olga"));
        // The pet also needs a users row: the view's display_name is taken from the pet's own row,
        // and owner_name from the owner's row.
        db.insert("users", null, user("pet-1", "Paul"));
        ContentValues pet = new ContentValues();
        pet.put("_id", "pet-1");
        pet.put("owner_id", "owner-1");
        pet.put("value", "1200");
        db.insert("pets", null, pet);

        // The columns are requested in this order, so index 0 is the pet's name, index 1 the
        // owner's name and index 2 the value, which was stored and read back as the text "1200".
        try (Cursor cursor = db.query("pets_view", new String[]{"display_name", "owner_name", "value"}, "_id = ?", new String[]{"pet-1"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Paul", cursor.getString(0));
            assertEquals("Olga", cursor.getString(1));
            assertEquals("1200", cursor.getString(2));
        }
    }

    @Test
    public void twoUsersLikingAPostAtTheSameMomentAreBothKept() {
        SQLiteDatabase db = new TaggedDatabaseHelper(RuntimeEnvironment.getApplication(), "account-1").getWritableDatabase();
        db.insert("users", null, user("poster-1", "Pia"));
        db.insert("users", null, user("liker-1", "Lea"));
        db.insert("users", null, user("liker-2", "Leo"));
        ContentValues post = new ContentValues();
        post.put("poster_id", "poster-1");
        post.put("timestamp", 1700000000L);
        post.put("feed_type", 0);
        db.insert("newsfeed_posts", null, post);
        for (String liker : new String[]{"liker-1", "liker-2"}) {
            ContentValues like = new ContentValues();
            like.put("poster_id", "poster-1");
            like.put("timestamp", 1700000000L);
            like.put("liker_id", liker);
            like.put("like_timestamp", 1700000005L);
            // Replace on conflict would drop the first like if the two rows clashed on a unique
            // key. Keeping both shows that a like is not unique by post and like time alone.
            db.insertWithOnConflict("newsfeed_post_likes", null, like, SQLiteDatabase.CONFLICT_REPLACE);
        }

        try (Cursor cursor = db.query("newsfeed_post_likes", new String[]{"liker_id"}, null, null, null, null, "liker_id")) {
            // One row per liker.
            assertEquals(2, cursor.getCount());
        }
    }

    private static ContentValues user(String id, String name) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("display_name", name);
        return values;
    }
}
