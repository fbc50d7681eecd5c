/*
 * Checks that ProfileViewersListener opens a profile through ShowInteractor.show(userId) only for
 * viewer rows whose flag column is 0. A two-row MatrixCursor is read one row at a time into a
 * single reused ProfileViewersItemData, and each row is clicked with a null view.
 */
package com.obbevio.profile.viewers;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.obbevio.browse.grid.item.ShowInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileViewersListenerTest {

    @Test
    public void onlyViewersThatAreNotObfuscatedOpenTheirProfile() {
        StringBuilder shown = new StringBuilder();
        ProfileViewersListener listener = new ProfileViewersListener(new ShowInteractor() {
            @Override public void show(String userId) { shown.append(userId).append(' '); }
            @Override public void show(String userId, int position) { }
        });
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "is_obfuscated"});
        cursor.addRow(new Object[] {"v1", 0});
        cursor.addRow(new Object[] {"v2", 1});

        ProfileViewersItemData data = new ProfileViewersItemData();
        while (cursor.moveToNext()) {
            data.from(cursor);
            listener.onClick(null, data);
        }

        // Only v1, whose flag is 0, is shown; the v2 row, with the flag at 1, opens nothing.
        assertEquals("v1 ", shown.toString());
    }
}
