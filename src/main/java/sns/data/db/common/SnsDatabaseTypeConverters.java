/*
 * Converts between model values and column text as static pairs, and each method returns null for
 * null input before touching the value. Enums go through name() and valueOf, and dates through the
 * decimal text of getTime(). Structured values go through one shared Gson instance and fixed
 * TypeTokens; Gson is thread-safe, so every call can share them. Reading is strict: text that is
 * not a long, not a constant name or not valid JSON makes the reader throw instead of returning
 * null.
 */
package sns.data.db.common;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.SearchGender;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sns.data.db.profile.LocationEntity;
import sns.data.db.profile.ProfilePhotoEntity;
import sns.data.db.profile.VerificationBadgeEntity;

/**
 * How the DAOs store the values that are not plain columns: dates as epoch milliseconds in their
 * TEXT columns, genders by name, JSON bodies as their text, locations, photos, badges and string
 * lists as JSON, and languages as a JSON list of language tags (see {@link SnsDatabaseConverters}).
 * A null value is a null column both ways.
 */
public final class SnsDatabaseTypeConverters {

  private static final Gson GSON = new Gson();

  /**
   * The anonymous TypeToken subclass keeps the element type past erasure, so Gson builds
   * ProfilePhotoEntity objects rather than generic maps; BADGES and STRINGS do the same.
   */
  private static final Type PHOTOS = new TypeToken<List<ProfilePhotoEntity>>() { }.getType();

  private static final Type BADGES = new TypeToken<List<VerificationBadgeEntity>>() { }.getType();

  private static final Type STRINGS = new TypeToken<List<String>>() { }.getType();

  private SnsDatabaseTypeConverters() {
  }

  @Nullable
  public static String fromDate(@Nullable Date value) {
    // Example: a Date 1500 ms after the epoch is stored as the text "1500", and toDate reads it
    // back to the same instant.
    return value == null ? null : String.valueOf(value.getTime());
  }

  @Nullable
  public static Date toDate(@Nullable String value) {
    // Long.parseLong throws NumberFormatException for text that is not a decimal long.
    return value == null ? null : new Date(Long.parseLong(value));
  }

  @Nullable
  public static String fromJsonElement(@Nullable JsonElement value) {
    return value == null ? null : value.toString();
  }

  @Nullable
  public static JsonElement toJsonElement(@Nullable String value) {
    return value == null ? null : JsonParser.parseString(value);
  }

  @Nullable
  public static String fromEnum(@Nullable Enum<?> value) {
    // Takes any enum, so one writer serves both Gender and SearchGender.
    return value == null ? null : value.name();
  }

  @Nullable
  public static Gender toGender(@Nullable String value) {
    // valueOf throws IllegalArgumentException for a stored name with no matching constant.
    return value == null ? null : Gender.valueOf(value);
  }

  @Nullable
  public static SearchGender toSearchGender(@Nullable String value) {
    return value == null ? null : SearchGender.valueOf(value);
  }

  /**
   * A location, photo, badge or string list as its JSON text.
   */
  @Nullable
  public static String toJsonText(@Nullable Object value) {
    return value == null ? null : GSON.toJson(value);
  }

  @Nullable
  public static LocationEntity toLocation(@Nullable String value) {
    return value == null ? null : GSON.fromJson(value, LocationEntity.class);
  }

  @Nullable
  public static List<ProfilePhotoEntity> toProfilePhotos(@Nullable String value) {
    return value == null ? null : GSON.<List<ProfilePhotoEntity>>fromJson(value, PHOTOS);
  }

  @Nullable
  public static List<VerificationBadgeEntity> toVerificationBadges(@Nullable String value) {
    return value == null ? null : GSON.<List<VerificationBadgeEntity>>fromJson(value, BADGES);
  }

  @Nullable
  public static List<String> toStringList(@Nullable String value) {
    return value == null ? null : GSON.<List<String>>fromJson(value, STRINGS);
  }

  @Nullable
  public static String fromLanguages(@Nullable List<Locale> value) {
    if (value == null) {
      return null;
    }
    // Presized to the input and filled in list order, so the stored array keeps the locales'
    // order; two locales give a JSON array of two tag strings.
    final List<String> tags = new ArrayList<String>(value.size());
    for (Locale locale : value) {
      tags.add(SnsDatabaseConverters.INSTANCE.convertLanguage(locale));
    }
    return GSON.toJson(tags);
  }

  @Nullable
  public static List<Locale> toLanguages(@Nullable String value) {
    // Reuses the string-list reader, so a null column gives null here and malformed JSON throws
    // from Gson.
    final List<String> tags = toStringList(value);
    if (tags == null) {
      return null;
    }
    final List<Locale> locales = new ArrayList<Locale>(tags.size());
    for (String tag : tags) {
      locales.add(SnsDatabaseConverters.INSTANCE.convertLanguage(tag));
    }
    return locales;
  }
}
