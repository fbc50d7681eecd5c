/*
 * Provides static helpers that each read one users-table field from the cursor's current row by
 * column name. The string, int and long reads go through getColumnIndexOrThrow, so a projection
 * without that column throws IllegalArgumentException. The boolean flags are read through
 * CursorUtils.getBoolean. Derived checks build on these reads: isLive and usesGps test for a
 * non-empty string, and isOnline compares the last active time with the device clock.
 */
package com.obbevio.model;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.util.UserUtils;
import com.obbevio.provider.internal.Table;
import com.obbevio.util.CursorUtils;

import java.util.concurrent.TimeUnit;

/**
 * Reads the fields of a row of the users table from a cursor, by column name.
 */
public final class Users {

    private Users() {
    }

    @Nullable
    public static String getId(Cursor cursor) {
        return getString(cursor, "_id");
    }

    @Nullable
    public static String getName(Cursor cursor) {
        return getString(cursor, "display_name");
    }

    public static int getAge(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow("age"));
    }

    /**
     * The "gender" column holds "M" or "F"; anything else reads as NONE.
     */
    public static Gender getGender(Cursor cursor) {
        String code = getString(cursor, "gender");
        // The literal is the receiver, so a null code needs no check and falls through to NONE;
        // matching ignores case, so "m" reads as MALE.
        if ("M".equalsIgnoreCase(code)) {
            return Gender.MALE;
        } else if ("F".equalsIgnoreCase(code)) {
            return Gender.FEMALE;
        }
        return Gender.NONE;
    }

    @Nullable
    public static String getCountry(Cursor cursor) {
        return getString(cursor, "country");
    }

    @Nullable
    public static String getPrimaryPhoto(Cursor cursor) {
        return getString(cursor, Table.Users.Columns.photoUrl);
    }

    @Nullable
    public static String liveBroadcastId(Cursor cursor) {
        return getString(cursor, "live_broadcast_id");
    }

    public static boolean isLive(Cursor cursor) {
        // Both a null and an empty broadcast id read as not live.
        return !TextUtils.isEmpty(liveBroadcastId(cursor));
    }

    public static boolean usesGps(Cursor cursor) {
        return !TextUtils.isEmpty(getString(cursor, "gps_location"));
    }

    /**
     * The age, followed by the GPS location when the user shares one.
     */
    public static String getFormattedAgeOptionalGpsLocation(Cursor cursor) {
        String age = String.valueOf(getAge(cursor));
        // Reads gps_location a second time for the text. For example, age 25 with location
        // "Springfield" gives "25, Springfield", and without a location only "25".
        return usesGps(cursor) ? age + ", " + getString(cursor, "gps_location") : age;
    }

    /**
     * The last active time is in seconds since the epoch; 0 means never seen. The same rule as the
     * users contract's active selection.
     */
    public static boolean isOnline(Cursor cursor) {
        long lastActive = cursor.getLong(cursor.getColumnIndexOrThrow("last_active_time_in_sec"));
        // Converts the clock to seconds to match the column's unit.
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // A value of 0 or below is offline. Otherwise the user is online while the gap is under
        // TIME_IDLE_IN_SEC: if that were 300, 100 seconds ago is online and 300 seconds ago is
        // not. A time ahead of the device clock gives a negative gap, which counts as online.
        return lastActive > 0 && now - lastActive < UserUtils.TIME_IDLE_IN_SEC;
    }

    public static boolean isMatch(Cursor cursor) {
        return CursorUtils.getBoolean(cursor, "is_match");
    }

    public static boolean isLiked(Cursor cursor) {
        return CursorUtils.getBoolean(cursor, "is_liked");
    }

    public static boolean likesMe(Cursor cursor) {
        return CursorUtils.getBoolean(cursor, "likes_me");
    }

    public static boolean isBoosted(Cursor cursor) {
        return CursorUtils.getBoolean(cursor, "is_boosted");
    }

    public static boolean topTalent(Cursor cursor) {
        return CursorUtils.getBoolean(cursor, "top_talent");
    }

    public static int getConnectionState(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow("primary_connection_state"));
    }

    @Nullable
    private static String getString(Cursor cursor, String column) {
        // Throws IllegalArgumentException when the column is not in the cursor's projection.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
