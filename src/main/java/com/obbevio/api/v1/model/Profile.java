/*
 * Extends User with profile details, read from a cursor row or started through Builder. readRow
 * first lets User fill the shared columns, then reads the profile columns and turns the
 * comma-joined lists into arrays. It rebuilds the primary photo from the users columns. Three
 * flags stay nullable Booleans, so an absent value is kept apart from false. Builder sets only the
 * user id.
 */
package com.obbevio.api.v1.model;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obbevio.provider.internal.Table;
import com.obbevio.util.CursorUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * A user's full profile: what the profile screens show on top of the user.
 */
public class Profile extends User implements Serializable {
    @Nullable private String aboutMe;
    @Nullable private Date birthdayDate;
    @Nullable private String zipCode;
    @Nullable private String relationshipStatus;
    @Nullable private String orientation;
    @Nullable private String religion;
    @Nullable private String[] ethnicities;
    @Nullable private String[] languages;
    @Nullable private String music;
    @Nullable private String movies;
    @Nullable private String tv;
    @Nullable private String sports;
    @Nullable private String books;
    @Nullable private Photo photo;
    private int photoCount;
    @Nullable private GpsLocation gpsLocation;
    private long lastActiveTimeInSec;
    @Nullable private Communication communication;
    private boolean vip;
    private boolean boosted;
    private boolean euUser;
    private boolean isPrivate;
    /**
     * Boxed so that null can mean the row had no value, unlike the primitive flags above.
     */
    @Nullable private Boolean tosAccepted;
    @Nullable private Boolean showSafetyTips;
    @Nullable private Boolean showBgCheckDisclaimer;
    private int viewersCount;
    private long creditsBalance;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads the profile columns (profile.* and users.* of Projection.profileProjection) that
     * ProfileCursorMapper writes.
     */
    @Override
    public void readRow(Cursor cursor) {
        // Must run first: it sets photoTemplateUrl, which the primary photo built below takes as
        // its URL template.
        super.readRow(cursor);
        aboutMe = CursorUtils.getStringOrDefault(cursor, "about_me", null);
        zipCode = CursorUtils.getStringOrDefault(cursor, "zip_code", null);
        relationshipStatus = CursorUtils.getStringOrDefault(cursor, "relationship_status", null);
        orientation = CursorUtils.getStringOrDefault(cursor, "orientation", null);
        religion = CursorUtils.getStringOrDefault(cursor, "religion", null);
        // After readRow both arrays are non-null: an empty or missing value gives a zero-length
        // array, and "English,Spanish" gives two entries.
        ethnicities = splitList(CursorUtils.getStringOrDefault(cursor, "ethnicities", null));
        languages = splitList(CursorUtils.getStringOrDefault(cursor, "languages", null));
        music = CursorUtils.getStringOrDefault(cursor, "music", null);
        movies = CursorUtils.getStringOrDefault(cursor, "movies", null);
        tv = CursorUtils.getStringOrDefault(cursor, "tv", null);
        sports = CursorUtils.getStringOrDefault(cursor, "sports", null);
        books = CursorUtils.getStringOrDefault(cursor, "books", null);
        photoCount = CursorUtils.getIntOrDefault(cursor, "photo_count", 0);
        // The primary photo that ProfileCursorMapper writes to the user's row.
        String photoId = CursorUtils.getStringOrDefault(cursor, Table.Users.Columns.photoId, null);
        // No photo id means no photo. Otherwise the Photo gets the users-row width and height, a
        // null caption, no likes, not liked, not private, marked primary and date 0.
        photo = photoId == null ? null : new Photo(photoId, photoTemplateUrl, null,
                CursorUtils.getInt(cursor, Table.Users.Columns.photoWidth),
                CursorUtils.getInt(cursor, Table.Users.Columns.photoHeight), 0, false, false, true, 0L);
        lastActiveTimeInSec = CursorUtils.getLongOrDefault(cursor, "last_active_time_in_sec", 0L);
        viewersCount = CursorUtils.getIntOrDefault(cursor, "viewers_count", 0);
        // -1 rather than 0 marks a balance the row did not give, so 0 stays a real empty balance.
        creditsBalance = CursorUtils.getLongOrDefault(cursor, "credits_balance", -1L);
        vip = CursorUtils.getBoolean(cursor, "is_vip");
        boosted = CursorUtils.getBoolean(cursor, "is_boosted");
        euUser = CursorUtils.getBoolean(cursor, "gdpr_eu");
        isPrivate = CursorUtils.getBoolean(cursor, "is_private");
        // These three use booleanOrNull instead of CursorUtils.getBoolean, so an absent or NULL
        // value stays null.
        tosAccepted = booleanOrNull(cursor, "tos_accepted");
        showSafetyTips = booleanOrNull(cursor, "show_safety_tips");
        showBgCheckDisclaimer = booleanOrNull(cursor, "show_bg_check_disclaimer");
    }

    /** The lists are stored joined by commas (ProfileCursorMapper); none stored reads as an empty list. */
    private static String[] splitList(@Nullable String joined) {
        // TextUtils.isEmpty covers both null and "", so split never gets a null. TextUtils.split
        // treats the separator as a regular expression, and "," matches a plain comma.
        return TextUtils.isEmpty(joined) ? new String[0] : TextUtils.split(joined, ",");
    }

    @Nullable
    private static Boolean booleanOrNull(Cursor cursor, String column) {
        // getColumnIndex returns -1 when the cursor has no such column; checking that first keeps
        // isNull and getInt from being called with -1.
        int index = cursor.getColumnIndex(column);
        // Any non-zero integer reads as true: 1 gives TRUE, 0 gives FALSE and SQL NULL gives null.
        return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    @Nullable
    public String aboutMe() {
        return aboutMe;
    }

    @Nullable
    public Date birthdayDate() {
        return birthdayDate;
    }

    @Nullable
    public String zipCode() {
        return zipCode;
    }

    @Nullable
    public String relationshipStatus() {
        return relationshipStatus;
    }

    @Nullable
    public String orientation() {
        return orientation;
    }

    @Nullable
    public String religion() {
        return religion;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this profile.
     */
    @Nullable
    public String[] ethnicities() {
        return ethnicities;
    }

    @Nullable
    public String[] languages() {
        return languages;
    }

    @Nullable
    public String music() {
        return music;
    }

    @Nullable
    public String movies() {
        return movies;
    }

    @Nullable
    public String tv() {
        return tv;
    }

    @Nullable
    public String sports() {
        return sports;
    }

    @Nullable
    public String books() {
        return books;
    }

    @Nullable
    public Photo photo() {
        return photo;
    }

    public int photoCount() {
        return photoCount;
    }

    @Nullable
    public GpsLocation gpsLocation() {
        return gpsLocation;
    }

    /**
     * In seconds, as the column name says; 0 when the row gave none.
     */
    public long lastActiveTimeInSec() {
        return lastActiveTimeInSec;
    }

    @Nullable
    public Communication communication() {
        return communication;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isBoosted() {
        return boosted;
    }

    public boolean isEuUser() {
        return euUser;
    }

    /**
     * Whether the user shows their profile only to friends.
     */
    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * Whether the user accepted the terms; null when the server did not say.
     */
    @Nullable
    public Boolean tosAcceptedObj() {
        return tosAccepted;
    }

    @Nullable
    public Boolean showSafetyTips() {
        return showSafetyTips;
    }

    @Nullable
    public Boolean showBgCheckDisclaimer() {
        return showBgCheckDisclaimer;
    }

    public int viewersCount() {
        return viewersCount;
    }

    public long creditsBalance() {
        return creditsBalance;
    }

    public static final class Builder {
        /**
         * The builder fills one Profile in place. It can write the protected userId directly
         * because Builder is nested in a User subclass in the same package.
         */
        private final Profile mProfile = new Profile();

        public Builder userId(String userId) {
            mProfile.userId = userId;
            return this;
        }

        /**
         * Returns the same instance every time, so a later userId call also changes a profile
         * already built.
         */
        public Profile build() {
            return mProfile;
        }
    }
}
