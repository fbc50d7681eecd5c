/*
 * Holds how one user appears to others, filled from a "users" cursor row by readRow. Subclasses
 * such as Profile and LuvUser call readRow first, then read their own columns. Several values are
 * derived rather than copied: gender from the gender code, online from the last-active column,
 * live from the broadcast id, and whether messaging is allowed along with whether that is known.
 */
package com.obbevio.api.v1.model;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.obbevio.model.Users;
import com.obbevio.provider.internal.Table;
import com.obbevio.util.CursorUtils;

/**
 * A user as other users see them.
 */
public class User {
    protected String userId;
    @Nullable protected String displayName;
    @Nullable protected String photoTemplateUrl;
    protected int age;
    @Nullable protected Gender gender;
    @Nullable protected String genderCode;
    @Nullable protected String city;
    @Nullable protected String countryCode;
    @Nullable protected String formattedAgeGenderLocation;
    @Nullable protected String formattedAgeCity;
    protected float distanceKm;
    protected boolean online;
    protected boolean live;
    @Nullable protected String liveBroadcastId;
    protected boolean topTalent;
    protected boolean blocked;
    protected boolean canSendMessage;
    /**
     * False when the row had no non-NULL can_send_message value. canSendMessage is then false too,
     * so read this first to tell "not allowed" from "not known".
     */
    protected boolean canSendMessageKnown;
    protected boolean popularUserPinch;
    protected int primaryConnectionState;
    @Nullable protected String primaryConnectionId;
    protected int friendCount;
    protected long goldBalance;
    protected long validationTimestamp;

    /**
     * Sets the fields from a row with the "users" columns (the reverse of
     * UserCursorMapper.toUserContentValues); a column the row lacks leaves its default.
     */
    public void readRow(Cursor cursor) {
        userId = CursorUtils.getStringOrDefault(cursor, "_id", null);
        displayName = CursorUtils.getStringOrDefault(cursor, "display_name", null);
        photoTemplateUrl = CursorUtils.getStringOrDefault(cursor, Table.Users.Columns.photoUrl, null);
        age = CursorUtils.getInt(cursor, "age");
        genderCode = CursorUtils.getStringOrDefault(cursor, "gender", null);
        // Matched case-insensitively, so "m" gives MALE and "f" gives FEMALE. Any other code, or
        // null, leaves gender unchanged (null on a new User), while genderCode keeps the raw
        // value.
        if ("M".equalsIgnoreCase(genderCode)) {
            gender = Gender.MALE;
        } else if ("F".equalsIgnoreCase(genderCode)) {
            gender = Gender.FEMALE;
        }
        city = CursorUtils.getStringOrDefault(cursor, "city", null);
        countryCode = CursorUtils.getStringOrDefault(cursor, "country", null);
        formattedAgeGenderLocation = CursorUtils.getStringOrDefault(cursor, "age_city", null);
        // Users.isOnline is called only when the last-active column exists, so a row without it
        // reads as offline.
        online = cursor.getColumnIndex("last_active_time_in_sec") != -1 && Users.isOnline(cursor);
        liveBroadcastId = CursorUtils.getStringOrDefault(cursor, "live_broadcast_id", null);
        // An empty broadcast id counts as not live, the same as null.
        live = liveBroadcastId != null && !liveBroadcastId.isEmpty();
        topTalent = CursorUtils.getBoolean(cursor, "top_talent");
        blocked = CursorUtils.getBoolean(cursor, "is_blocked");
        // -1 means the column is absent, so isNull is never asked with -1.
        int canSendMessageIndex = cursor.getColumnIndex("can_send_message");
        canSendMessageKnown = canSendMessageIndex != -1 && !cursor.isNull(canSendMessageIndex);
        // Only exactly 1 allows messaging: 1 gives true, 0 or 2 give false, and NULL gives false
        // with canSendMessageKnown false.
        canSendMessage = canSendMessageKnown && cursor.getInt(canSendMessageIndex) == 1;
        primaryConnectionState = CursorUtils.getInt(cursor, "primary_connection_state");
        primaryConnectionId = CursorUtils.getStringOrDefault(cursor, "primary_connection_id", null);
        friendCount = CursorUtils.getInt(cursor, "friend_count");
        // -1 marks a balance the row did not give, so 0 stays a real empty balance.
        goldBalance = CursorUtils.getLongOrDefault(cursor, "gold_balance", -1L);
        // 0 when the row has no validation date.
        validationTimestamp = CursorUtils.getLongOrDefault(cursor, "validation_date", 0L);
    }

    public String userId() {
        return userId;
    }

    @Nullable
    public String displayName() {
        return displayName;
    }

    @Nullable
    public String photoTemplateUrl() {
        return photoTemplateUrl;
    }

    public int age() {
        return age;
    }

    @Nullable
    public Gender gender() {
        return gender;
    }

    /**
     * False both for FEMALE and for an unknown (null) gender.
     */
    public boolean isMale() {
        return gender == Gender.MALE;
    }

    @Nullable
    public String genderCode() {
        return genderCode;
    }

    @Nullable
    public String city() {
        return city;
    }

    @Nullable
    public String countryCode() {
        return countryCode;
    }

    @Nullable
    public String formattedAgeGenderLocation() {
        return formattedAgeGenderLocation;
    }

    @Nullable
    public String formattedAgeCity() {
        return formattedAgeCity;
    }

    public float distanceKm() {
        return distanceKm;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isLive() {
        return live;
    }

    @Nullable
    public String liveBroadcastId() {
        return liveBroadcastId;
    }

    public boolean isTopTalent() {
        return topTalent;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean canSendMessage() {
        return canSendMessage;
    }

    /**
     * True only when the row carried a non-NULL can_send_message value.
     */
    public boolean isCanSendMessageKnown() {
        return canSendMessageKnown;
    }

    public boolean isPopularUserPinch() {
        return popularUserPinch;
    }

    /**
     * The state of the friendship between the signed-in user and this one.
     */
    public int primaryConnectionState() {
        return primaryConnectionState;
    }

    @Nullable
    public String primaryConnectionId() {
        return primaryConnectionId;
    }

    public int friendCount() {
        return friendCount;
    }

    public long goldBalance() {
        return goldBalance;
    }

    /**
     * When the user was validated, in seconds.
     */
    public long validationTimestamp() {
        return validationTimestamp;
    }
}
