/*
 * Builds the display texts and loads the images shown for a user. The location text joins city,
 * state and country, skipping empty parts. The age, gender and location line reuses that text,
 * adds the age only when it is positive, and adds the gender only for female or male. Each
 * formatter returns null rather than an empty string when nothing is left. The photo methods pass
 * their arguments unchanged to the image loader they are given.
 */
package io.wondrous.sns.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.ImageOptions;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.SnsUserDetails;

/**
 * Texts and images shown for a user in lists and profiles: location, the age / gender / location
 * line and the profile photo.
 */
public final class Users {

    /**
     * Placed between the parts of every joined line, unless a caller passes its own separator to
     * formatAgeGenderLocation.
     */
    private static final String DEFAULT_SEPARATOR = ", ";

    /**
     * Only static helpers live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private Users() {
    }

    /**
     * There are two overloads, one for each loader type, and both pass the URL, view and options
     * to the loader unchanged.
     */
    public static void loadProfilePhoto(@Nullable String url, @NonNull SnsImageLoader imageLoader,
            @NonNull ImageView view, @Nullable SnsImageLoader.Options options) {
        imageLoader.loadImage(url, view, options);
    }

    public static void loadProfilePhoto(@Nullable String url, @NonNull ImageLoader imageLoader,
            @NonNull ImageView view, @Nullable ImageOptions options) {
        imageLoader.loadImage(url, view, options);
    }

    public static void loadAvatar(@Nullable String url, @NonNull SnsImageLoader imageLoader,
            @NonNull ImageView view, @Nullable SnsImageLoader.Options options) {
        // Unlike loadProfilePhoto, this goes through the loader's video profile avatar call.
        imageLoader.loadVideoProfileAvatar(url, view, options);
    }

    /**
     * Joins the non-empty parts of city, state and country with commas; null when all are empty.
     */
    @Nullable
    public static String formatUserLocation(@Nullable String city, @Nullable String state, @Nullable String country) {
        // Holds at most three parts, kept in city, state, country order.
        List<String> parts = new ArrayList<>(3);
        addIfNotEmpty(parts, city);
        addIfNotEmpty(parts, state);
        addIfNotEmpty(parts, country);
        // For example, city "Austin", state null and country "US" give "Austin, US". Three empty
        // values give null, not an empty string.
        return parts.isEmpty() ? null : TextUtils.join(DEFAULT_SEPARATOR, parts);
    }

    /**
     * Reads the user's three location fields. getLocation and getLocationText below return exactly
     * this value.
     */
    @Nullable
    public static String formatUserLocation(@NonNull SnsUserDetails user) {
        return formatUserLocation(user.getCity(), user.getState(), user.getCountry());
    }

    @Nullable
    public static String getLocation(@NonNull SnsUserDetails user) {
        return formatUserLocation(user);
    }

    @Nullable
    public static String getLocationText(@NonNull SnsUserDetails user) {
        return formatUserLocation(user);
    }

    /**
     * Only FEMALE and MALE map to a string. Any other value, or null, gives null, which the
     * formatters below treat as an unknown gender.
     */
    @Nullable
    public static String getGenderString(@NonNull Context context, @Nullable Gender gender) {
        if (gender == Gender.FEMALE) {
            return context.getString(R.string.sns_gender_female);
        } else if (gender == Gender.MALE) {
            return context.getString(R.string.sns_gender_male);
        }
        return null;
    }

    /**
     * Age and location, for a viewer row.
     */
    @Nullable
    public static String formatUserInfo(@NonNull SnsUserDetails user) {
        // An age of zero or less counts as unknown and is left out. For example, age 25 with no
        // location gives "25", and age 0 with no location gives null.
        return join(DEFAULT_SEPARATOR, user.getAge() > 0 ? String.valueOf(user.getAge()) : null,
                formatUserLocation(user));
    }

    /**
     * Age, gender and location.
     */
    @Nullable
    public static String formatUserInfo(@NonNull Context context, @NonNull SnsUserDetails user) {
        // The flags come in the order showGender, showLocation, showAge, so all three parts are
        // asked for. hideIfNotEnoughData is off, so unknown parts are skipped rather than hiding
        // the line.
        return formatAgeGenderLocation(context, user, true, true, true, false);
    }

    /**
     * The summary line of a profile: age, gender and location.
     */
    @Nullable
    public static String getSummary(@NonNull Context context, @NonNull SnsUserDetails user) {
        return formatUserInfo(context, user);
    }

    @Nullable
    public static String formatAgeGenderLocation(@NonNull Context context, @NonNull SnsUserDetails user,
            boolean showGender, boolean showLocation, boolean showAge, boolean hideIfNotEnoughData) {
        return formatAgeGenderLocation(context, user, showGender, showLocation, showAge, hideIfNotEnoughData,
                DEFAULT_SEPARATOR);
    }

    /**
     * Joins the parts that are asked for and known, in the order age, gender, location. With
     * hideIfNotEnoughData, a part that is asked for but unknown gives null for the whole line.
     */
    @Nullable
    public static String formatAgeGenderLocation(@NonNull Context context, @NonNull SnsUserDetails user,
            boolean showGender, boolean showLocation, boolean showAge, boolean hideIfNotEnoughData,
            @NonNull String separator) {
        // The age is shown only when it is positive, so an age of 0 counts as unknown and can
        // trigger the hide rule below.
        String age = showAge && user.getAge() > 0 ? String.valueOf(user.getAge()) : null;
        String gender = showGender ? getGenderString(context, user.getGender()) : null;
        String location = showLocation ? formatUserLocation(user) : null;
        // Each clause checks only a part that was asked for. An unknown gender with showGender
        // false does not hide the line, but an age of 0 with showAge true does.
        if (hideIfNotEnoughData
                && ((showAge && age == null) || (showGender && gender == null) || (showLocation && location == null))) {
            return null;
        }
        // The output order is always age, gender, location, whatever the parameter order. For
        // example, age 30, no gender and location "Paris, FR" give "30, Paris, FR" with the
        // default separator.
        return join(separator, age, gender, location);
    }

    @Nullable
    private static String join(@NonNull String separator, String... values) {
        // Null and empty values are dropped, so separators never double up or dangle; when no
        // value is left, the result is null.
        List<String> parts = new ArrayList<>(values.length);
        for (String value : values) {
            addIfNotEmpty(parts, value);
        }
        return parts.isEmpty() ? null : TextUtils.join(separator, parts);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    private static void addIfNotEmpty(@NonNull List<String> parts, @Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            parts.add(value);
        }
    }
}
