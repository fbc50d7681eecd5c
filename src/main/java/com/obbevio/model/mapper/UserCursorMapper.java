/*
 * Maps between a User and the users table. fromCursor lets a new User read itself from the current
 * row. toUserContentValues writes the common users columns, which the Pet, Friend and Profile
 * mappers reuse, and the Profile mapper extends.
 */
package com.obbevio.model.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.obbevio.api.v1.model.User;
import com.obbevio.provider.internal.Table;
import com.obbevio.util.CursorMapper;

import java.util.concurrent.TimeUnit;

/**
 * Turns a User into the values of its "users" row, and a row back into a User.
 */
public final class UserCursorMapper {

    /**
     * The method as a CursorMapper, for callers that take a mapper object.
     */
    public static final CursorMapper<User> MAPPER = UserCursorMapper::fromCursor;

    private UserCursorMapper() {
    }

    public static User fromCursor(Cursor cursor) {
        User user = new User();
        user.readRow(cursor);
        return user;
    }

    public static ContentValues toUserContentValues(User user) {
        ContentValues cv = new ContentValues();
        // A null user gives empty values rather than a NullPointerException.
        if (user == null) {
            return cv;
        }
        cv.put("_id", user.userId());
        cv.put("display_name", user.displayName());
        cv.put("age", user.age());
        cv.put("gender", user.genderCode());
        cv.put("live_broadcast_id", user.liveBroadcastId());
        cv.put(Table.Users.Columns.photoUrl, user.photoTemplateUrl());
        cv.put("primary_connection_state", user.primaryConnectionState());
        cv.put("primary_connection_id", user.primaryConnectionId());
        cv.put("friend_count", user.friendCount());
        cv.put("gold_balance", user.goldBalance());
        cv.put("validation_date", user.validationTimestamp());
        // top_talent is put as 1 or 0, while is_blocked goes in as a Boolean. SQLite stores both
        // as integers.
        cv.put("top_talent", user.isTopTalent() ? 1 : 0);
        cv.put("is_blocked", user.isBlocked());
        cv.put("city", user.city());
        cv.put("location", user.city());
        cv.put("country", user.countryCode());
        cv.put("age_city", user.formattedAgeGenderLocation());
        // Written only when known, so an unknown state leaves the stored value alone on update.
        if (user.isCanSendMessageKnown()) {
            cv.put("can_send_message", user.canSendMessage());
        }
        // Users.isOnline reads the last active time, so an online user is stamped as active now.
        if (user.isOnline()) {
            // Seconds, not milliseconds: 1,700,000,000,000 ms becomes 1,700,000,000. A user who is
            // not online gets no value, so an update keeps the old one.
            cv.put("last_active_time_in_sec", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        }
        return cv;
    }
}
