package com.obbevio.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.obbevio.api.v1.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Small provider reads shared by the service helpers.
 */
public final class ContentQueries {

    private ContentQueries() {
    }

    /**
     * The int in the first column of the first row of a query for the one given column (for
     * example "COUNT(*)" or "alert_count"), or 0 when there is no row.
     */
    public static int count(ContentResolver resolver, Uri uri, String column, String selection) {
        Cursor cursor = resolver.query(uri, new String[]{column}, selection, null, null);
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The user ids as a comma-separated list of SQL string literals, for an IN (...) clause.
     */
    public static String idList(List<? extends User> users) {
        List<String> ids = new ArrayList<>();
        if (users != null) {
            for (User user : users) {
                ids.add(DatabaseUtils.sqlEscapeString(user.userId()));
            }
        }
        return TextUtils.join(",", ids);
    }
}
