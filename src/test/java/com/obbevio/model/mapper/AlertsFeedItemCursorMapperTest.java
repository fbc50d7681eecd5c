/*
 * Checks the alerts feed cursor mapper against a row shaped like the alerts feed projection, where
 * "_id" appears twice. The row gives the alert's rowid, content user and joined user different
 * values, so the assertions show which column the mapper reads the actor from, along with the
 * alert type and timestamp.
 */
package com.obbevio.model.mapper;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.obbevio.api.v1.model.AlertsFeedItem;
import com.obbevio.provider.internal.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertsFeedItemCursorMapperTest {

    @Test
    public void theActorIsTheJoinedUserNotTheAlertRow() {
        // The column names of a Projection.alertsFeedProjection row: "_id" twice, the alert's
        // rowid first and the user's id at index 8.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "action_timestamp", "alert_type",
                "snippet", "content_user_id", "content_photo_id", "newsfeed_post_timestamp", "is_new", "_id",
                "display_name", Table.Users.Columns.photoId, Table.Users.Columns.photoUrl,
                Table.Users.Columns.photoWidth, Table.Users.Columns.photoHeight});
        // Alert rowid 7 at index 0, content_user_id "u2", joined user id "u1" at index 8 and
        // display name "Ann".
        cursor.addRow(new Object[] {7, 1000L, "photo_like", null, "u2", "p1", null, 1, "u1", "Ann", "ph", "url", 10, 10});
        cursor.moveToFirst();

        // The cursor was moved to its first row, so the mapper reads that row.
        AlertsFeedItem item = AlertsFeedItemCursorMapper.fromCursor(cursor);

        // "u1" is the value at index 8, not 7 under the first "_id" nor "u2" under
        // content_user_id.
        assertEquals("u1", item.getActor().userId());
        assertEquals("Ann", item.getActor().displayName());
        assertEquals("photo_like", item.getType());
        assertEquals(1000L, item.getActionTimestamp());
    }
}
