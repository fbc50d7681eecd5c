/*
 * Keeps one group of search settings in memory on top of SharedPreferences, with one entry per
 * Field under the filter's key. load builds the filter and calls reload, which copies each stored
 * entry into mValues. Setters write mValues and mark the field in mChanged, and getters read
 * mValues and fall back to mDefaults. save then writes only the marked fields back through a
 * single editor. Defaults stay in memory only: save never writes them and values never lists them.
 */
package com.obbevio.model.preference;

import android.content.SharedPreferences;

import com.obbevio.api.v1.model.Ethnicity;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Relationship;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A search filter kept in shared preferences under one key (e.g. "browse.filters"); each field is
 * stored as "key.FIELD". Defaults apply to fields that hold no value.
 */
public class SearchFilter {

    /**
     * Each constant's name is the suffix of its preference key, and its lower-cased name is its
     * key in values(), so renaming a constant leaves data saved under the old name unread.
     */
    public enum Field {
        GENDER,
        MIN_AGE,
        MAX_AGE,
        COUNTRY,
        DISTANCE,
        LOCATION_NAME,
        LATITUDE,
        LONGITUDE,
        NEAR_ME,
        ETHNICITY,
        RELATIONSHIP
    }

    private final String mKey;
    private final SharedPreferences mPreferences;
    /**
     * Holds String, Integer, Boolean or Set<String> values, which are the types save writes;
     * values read back from preferences keep the type they were stored with.
     */
    private final Map<Field, Object> mValues = new EnumMap<>(Field.class);
    /**
     * Fallback values for get, kept in memory only; setDefaultGender stores a Gender name here so
     * that getGender can parse it.
     */
    private final Map<Field, Object> mDefaults = new EnumMap<>(Field.class);
    /**
     * Fields set since the last reload or save; an EnumSet iterates them in the order Field
     * declares them.
     */
    private final Set<Field> mChanged = java.util.EnumSet.noneOf(Field.class);

    private SearchFilter(String key, SharedPreferences preferences) {
        mKey = key;
        mPreferences = preferences;
    }

    public static SearchFilter load(String key, SharedPreferences preferences) {
        SearchFilter filter = new SearchFilter(key, preferences);
        filter.reload();
        return filter;
    }

    /**
     * For key "browse.filters" and MAX_AGE this gives "browse.filters.MAX_AGE".
     */
    private String keyOf(Field field) {
        return mKey + "." + field.name();
    }

    /** Reads every field again from the preferences, dropping unsaved changes. */
    public void reload() {
        // Clearing first means a field removed from preferences since the last read also
        // disappears here, and pending marks are dropped along with the values they referred to.
        mValues.clear();
        mChanged.clear();
        // One getAll snapshot serves every field, instead of a separate lookup per key.
        Map<String, ?> all = mPreferences.getAll();
        for (Field field : Field.values()) {
            Object value = all.get(keyOf(field));
            if (value != null) {
                mValues.put(field, value);
            }
        }
    }

    /** Whether any field of this filter was ever saved. */
    public boolean hasSavedData() {
        // Checks preferences directly rather than mValues, so unsaved in-memory changes do not
        // count.
        for (Field field : Field.values()) {
            if (mPreferences.contains(keyOf(field))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The fields this filter holds (saved, or changed since), by their lower-case names; a
     * multi-choice field as its names joined by commas.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> values() {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<Field, Object> entry : mValues.entrySet()) {
            Object value = entry.getValue();
            // For example, MIN_AGE 25 gives "min_age" → "25" and a set {"A","B"} gives "A,B";
            // entries come in Field order because mValues is an EnumMap.
            values.put(entry.getKey().name().toLowerCase(Locale.US),
                    value instanceof Set ? String.join(",", (Set<String>) value) : String.valueOf(value));
        }
        return values;
    }

    public boolean hasChanges() {
        return !mChanged.isEmpty();
    }

    private Object get(Field field) {
        Object value = mValues.get(field);
        // A held value wins over the default, and null comes back only when neither exists.
        return value != null ? value : mDefaults.get(field);
    }

    private void set(Field field, Object value) {
        mValues.put(field, value);
        mChanged.add(field);
    }

    public void setDefault(Field field, Object value) {
        mDefaults.put(field, value);
    }

    public void setDefaultGender(Gender gender) {
        // Stored as the enum name, the form that getGender parses.
        setDefault(Field.GENDER, gender.name());
    }

    public void setDefaultCountry(String country) {
        setDefault(Field.COUNTRY, country);
    }

    /** Sets a multi-choice field from the names of its values. */
    public void setField(Field field, String[] names) {
        // A LinkedHashSet keeps the given order and drops repeated names; an empty array stores an
        // empty set, which is not null and so hides any default.
        Set<String> set = new LinkedHashSet<>();
        for (String name : names) {
            set.add(name);
        }
        set(field, set);
    }

    public Gender getGender() {
        Object value = get(Field.GENDER);
        // With no held or default value this yields Gender.NONE; a stored name that is not a
        // Gender constant makes valueOf throw.
        return value != null ? Gender.valueOf((String) value) : Gender.NONE;
    }

    /**
     * Kept as an Integer, so save writes it with putInt.
     */
    public void setMinAge(int age) {
        set(Field.MIN_AGE, age);
    }

    public void setMaxAge(int age) {
        set(Field.MAX_AGE, age);
    }

    /**
     * Both coordinates are kept as strings and written with putString; String.valueOf(1.5) gives
     * "1.5".
     */
    public void setLocation(double latitude, double longitude) {
        set(Field.LATITUDE, String.valueOf(latitude));
        set(Field.LONGITUDE, String.valueOf(longitude));
    }

    /**
     * Kept as a Boolean, so save writes it with putBoolean.
     */
    public void setNearMe(boolean nearMe) {
        set(Field.NEAR_ME, nearMe);
    }

    public Set<Ethnicity> getEthnicity() {
        return enumSet(Field.ETHNICITY, Ethnicity.class);
    }

    public void setEthnicity(Collection<Ethnicity> values) {
        set(Field.ETHNICITY, names(values));
    }

    public Set<Relationship> getRelationship() {
        return enumSet(Field.RELATIONSHIP, Relationship.class);
    }

    public void setRelationship(Collection<Relationship> values) {
        set(Field.RELATIONSHIP, names(values));
    }

    @SuppressWarnings("unchecked")
    private <T extends Enum<T>> Set<T> enumSet(Field field, Class<T> type) {
        Set<T> result = new LinkedHashSet<>();
        Object value = get(field);
        if (value != null) {
            // The value must be a Set<String> of constant names, and Enum.valueOf throws on a name
            // the enum lacks; the result follows the stored set's iteration order.
            for (String name : (Set<String>) value) {
                result.add(Enum.valueOf(type, name));
            }
        }
        return result;
    }

    /**
     * The reverse of enumSet: keeps the input's order and collapses duplicates.
     */
    private static Set<String> names(Collection<? extends Enum<?>> values) {
        Set<String> names = new LinkedHashSet<>();
        for (Enum<?> value : values) {
            names.add(value.name());
        }
        return names;
    }

    /** Saves one multi-choice field. */
    @SuppressWarnings("unchecked")
    public void saveStringArray(Field field) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Writes the field's set even if the field was never changed, and clears the mark for this
        // field alone.
        editor.putStringSet(keyOf(field), (Set<String>) mValues.get(field));
        editor.apply();
        mChanged.remove(field);
    }

    /** Saves every changed field. */
    @SuppressWarnings("unchecked")
    public void save() {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Only marked fields are written; untouched fields keep what preferences already hold.
        for (Field field : mChanged) {
            Object value = mValues.get(field);
            String key = keyOf(field);
            // The write call is chosen by the value's runtime type: Set, Integer or Boolean, and
            // anything else is cast to String.
            if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, (String) value);
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reload right after this sees the new values.
        editor.apply();
        // Clearing the marks afterwards turns hasChanges false.
        mChanged.clear();
    }
}
