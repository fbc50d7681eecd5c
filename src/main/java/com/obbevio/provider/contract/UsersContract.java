/*
 * Builds queries over the users path. createQueryBuilder presets Projection.userProjection,
 * forUser points a builder at one user's item URI, and blocked selects rows flagged is_blocked.
 * buildActiveSelection is a separate static helper that returns a WHERE fragment for recently
 * active users.
 */
package com.obbevio.provider.contract;

import android.provider.BaseColumns;
import android.text.TextUtils;

import com.obbevio.api.v1.util.UserUtils;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

import java.util.concurrent.TimeUnit;

public class UsersContract extends Contract implements Table.Users.Columns, BaseColumns {
    public UsersContract(String name) {
        super(name, TaggedContract.baseUri, "users");
    }

    /**
     * Both strings are fixed and non-empty, so the combined form is always returned. With the
     * clock at 5,000,000 ms it gives "(last_active_time_in_sec > 0 ) AND (5000 -
     * last_active_time_in_sec < T)", where T is UserUtils.TIME_IDLE_IN_SEC. The first part drops
     * rows left at the schema default of 0. The current time is written into the text, so the
     * string must be built again for each query.
     */
    public static String buildActiveSelection() {
        String timeSelection = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                + " - last_active_time_in_sec < " + UserUtils.TIME_IDLE_IN_SEC;

        String timeIsSet = "last_active_time_in_sec > 0 ";
        if (!TextUtils.isEmpty(timeIsSet)) {
            if (TextUtils.isEmpty(timeSelection)) timeSelection = timeIsSet;
            else {
                timeSelection = "(" + timeIsSet + ") AND (" + timeSelection + ")";
            }
        }

        return timeSelection;
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.userProjection;
        return builder;
    }

    /**
     * The row of one user: users/{userId}.
     */
    public GenericQueryBuilder forUser(String userId) {
        // The cast throws ClassCastException unless newQueryBuilder returns a GenericQueryBuilder.
        // The new uri replaces whatever the builder held.
        GenericQueryBuilder builder = (GenericQueryBuilder) newQueryBuilder();
        builder.uri = itemUri(userId);
        return builder;
    }

    /**
     * The users the account has blocked.
     */
    public GenericQueryBuilder blocked() {
        GenericQueryBuilder builder = (GenericQueryBuilder) newQueryBuilder();
        builder.uri = contentUri;
        // The 1 is passed as a bound argument. Rows still at the is_blocked default of 0 are left
        // out.
        builder.selection = "is_blocked = ?";
        builder.selectionArgs = new String[] {"1"};
        return builder;
    }
}
