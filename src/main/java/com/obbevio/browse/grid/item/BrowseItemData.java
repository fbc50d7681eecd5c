/*
 * Snapshot of one cursor row, taken on bind: the user id, the live broadcast id and the cursor's
 * position at that moment; BrowseCardViewHolderV2's click handler receives this type.
 */
package com.obbevio.browse.grid.item;

import android.database.Cursor;

import com.obbevio.model.Users;
import com.obbevio.recycler.CursorDataHolder;

public class BrowseItemData implements CursorDataHolder {
    public int position;
    public String userId;
    public String liveBroadcastId;

    @Override
    public void from(Cursor cursor) {
        userId = Users.getId(cursor);
        Users.isMatch(cursor);
        Users.isLiked(cursor);
        Users.likesMe(cursor);
        liveBroadcastId = Users.liveBroadcastId(cursor);

        position = cursor.getPosition();
    }
}
