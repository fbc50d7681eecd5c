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
        db.insert("users", null, user("pet-1", "Paul"));
        ContentValues pet = new ContentValues();
        pet.put("_id", "pet-1");
        pet.put("owner_id", "owner-1");
        pet.put("value", "1200");
        db.insert("pets", null, pet);

        try (Cursor cursor = db.query("pets_view", new String[]{"display_name", "owner_name", "value"}, "_id = ?", new String[]{"pet-1"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Paul", cursor.getString(0));
            assertEquals("Olga", cursor.getString(1));
            assertEquals("1200", cursor.getString(2));
        }
    }

    private static ContentValues user(String id, String name) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("display_name", name);
        return values;
    }
}
