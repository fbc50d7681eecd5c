/*
 * Runs QueryBuilder against an in-memory SQLite table, checking that successive where clauses are
 * each parenthesised and joined with AND, that their arguments bind in order, and that a
 * clause-less argument or a table-less query throws.
 */
package com.obbevio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryBuilderTest {

    @Test
    public void queryJoinsClausesWithAndAndBindsTheirArguments() {
        // Passing null to create gives an in-memory database that exists only until it is closed.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE users (id INTEGER, name TEXT, age INTEGER)");
        db.execSQL("INSERT INTO users VALUES (1, 'ann', 30), (2, 'bob', 20), (3, 'cid', 40)");

        QueryBuilder builder = new QueryBuilder();
        builder.mTable = "users";
        // The parentheses keep the OR inside the first clause: ann (30 > 25), bob (name match) and
        // cid (40 > 25) all pass it, but cid fails id != 3, so two rows remain.
        builder.where("age > ? OR name = ?", "25", "bob").where("id != ?", "3");
        try (Cursor cursor = builder.query(db, new String[] {"name"}, null, null, "id", null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("ann", cursor.getString(0));
            cursor.moveToNext();
            assertEquals("bob", cursor.getString(0));
        }
        assertEquals("(age > ? OR name = ?) AND (id != ?)", builder.getSelection());
    }

    @Test
    public void argumentsWithoutAClauseAndAQueryWithoutATableAreRejected() {
        QueryBuilder builder = new QueryBuilder();
        // An argument given with an empty clause is rejected before any table is even set.
        assertThrows(IllegalArgumentException.class, () -> builder.where("", "1"));
        assertThrows(IllegalStateException.class,
                () -> builder.query(SQLiteDatabase.create(null), null, null, null, null, null));
    }
}
