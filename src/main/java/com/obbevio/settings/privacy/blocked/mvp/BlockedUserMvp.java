package com.obbevio.settings.privacy.blocked.mvp;

import android.database.Cursor;

/**
 * The contract of one blocked-user row.
 */
public interface BlockedUserMvp {

    interface Presenter {
        /** Shows the user of the cursor's current row. */
        void bind(Cursor cursor);

        void showBroadcasting(String broadcastId);

        void showProfile(String userId);

        /** Unblocks the user of the cursor's current row. */
        void requestUnblock(Cursor cursor);
    }
}
