/*
 * Builds the two rows a Profile is stored in. toContentValues fills the profile columns, keyed by
 * user id. toUserContentValues starts from UserCursorMapper's common users columns and adds or
 * replaces profile-only ones. Reading goes the other way, through MAPPER, which hands rows to
 * ProfileRepository.
 */
package com.obbevio.model.mapper;

import android.content.ContentValues;
import android.text.TextUtils;

import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.provider.internal.Table;
import com.obbevio.util.CursorMapper;

/**
 * Turns a Profile into its "profile" row and its "users" row.
 */
public final class ProfileCursorMapper {

    /**
     * Rows are read by ProfileRepository.fromCursor, not by this class.
     */
    public static final CursorMapper<Profile> MAPPER = ProfileRepository::fromCursor;

    private ProfileCursorMapper() {
    }

    public static ContentValues toContentValues(Profile profile) {
        ContentValues cv = new ContentValues();
        cv.put("_id", profile.userId());
        cv.put("about_me", profile.aboutMe());
        cv.put("books", profile.books());
        cv.put("movies", profile.movies());
        cv.put("music", profile.music());
        cv.put("sports", profile.sports());
        cv.put("tv", profile.tv());
        cv.put("viewers_count", profile.viewersCount());
        cv.put("relationship_status", profile.relationshipStatus());
        cv.put("religion", profile.religion());
        cv.put("orientation", profile.orientation());
        // Lists are joined with commas, so a list of "en" and "fr" is stored as "en,fr". A null
        // list leaves the column out of the values, so an update does not touch it.
        if (profile.languages() != null) {
            cv.put("languages", TextUtils.join(",", profile.languages()));
        }
        if (profile.ethnicities() != null) {
            cv.put("ethnicities", TextUtils.join(",", profile.ethnicities()));
        }
        cv.put("is_vip", profile.isVip());
        cv.put("gdpr_eu", profile.isEuUser());
        cv.put("is_private", profile.isPrivate());
        cv.put("tos_accepted", profile.tosAcceptedObj());
        cv.put("show_safety_tips", profile.showSafetyTips());
        cv.put("show_bg_check_disclaimer", profile.showBgCheckDisclaimer());
        return cv;
    }

    public static ContentValues toUserContentValues(Profile profile) {
        // Starts from the shared users values, so any key put below replaces the value
        // UserCursorMapper gave it.
        ContentValues cv = UserCursorMapper.toUserContentValues(profile);
        cv.put("photo_count", profile.photoCount());
        // This replaces the current-time stamp UserCursorMapper puts for an online user, so the
        // profile's own last active time is what gets stored.
        cv.put("last_active_time_in_sec", profile.lastActiveTimeInSec());
        cv.put("zip_code", profile.zipCode());
        cv.put("credits_balance", profile.creditsBalance());
        cv.put("is_boosted", profile.isBoosted());
        Photo photo = profile.photo();
        // When there is a photo, its template URL replaces the photoUrl taken from
        // photoTemplateUrl. Without one, the photo id and size columns are left out and an update
        // keeps the stored values.
        if (photo != null) {
            cv.put(Table.Users.Columns.photoId, photo.photoId());
            cv.put(Table.Users.Columns.photoUrl, photo.templateUrl());
            cv.put(Table.Users.Columns.photoWidth, photo.width());
            cv.put(Table.Users.Columns.photoHeight, photo.height());
        }
        return cv;
    }
}
