package com.obbevio.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;

/**
 * Utils methods when working with {@link Enum} types.
 */
public final class EnumUtils {
    /**
     * Returns {@link T} value whose toString()
     * value matches the {@code name}, ignoring case.
     *
     * @param name         name which describes the returned value
     * @param values       value list
     * @param defaultValue default value to return if {@code name}
     *                     does not match any value
     */
    public static <T> T findByNameIgnoreCase(@Nullable String name, T[] values, T defaultValue) {
        if (StringUtils.isEmpty(name)) {
            return defaultValue;
        }

        // Matching uses toString(), not name(), so a constant that overrides toString matches on
        // that text. The first match in array order wins.
        for (T value : values) {
            if (value.toString().equalsIgnoreCase(name)) {
                return value;
            }
        }

        return defaultValue;
    }

    /**
     * Returns enum constant from a {@code name} or {@code defaultValue}
     * if {@code name} does not match any value names. Shorthand method
     * for {@link Enum#valueOf(Class, String)}
     *
     * @param clazz        enum class
     * @param name         enum constant name
     * @param defaultValue value to use in case of failure
     * @return an enum constant
     */
    public static <E extends Enum<E>> E valueOfOrDefault(@NonNull Class<E> clazz, String name, E defaultValue) {
        // Null is handled first because Enum.valueOf throws NullPointerException for a null name,
        // and only IllegalArgumentException is caught below.
        if (name == null) {
            return defaultValue;
        }
        try {
            // The match is exact and case-sensitive against the constant's name().
            return Enum.valueOf(clazz, name);
        } catch (IllegalArgumentException exception) {
            return defaultValue;
        }
    }

    /**
     * Returns enum constant based on enum ordinal value. Meaning the
     * value index should be smaller than the number of enum values
     * of type {@code clazz}.
     *
     * @param clazz   enum class
     * @param ordinal nth value index of type {@code clazz}
     */
    public static <E extends Enum> E constantAt(@NonNull Class<E> clazz, int ordinal) {
        // An out-of-range ordinal, including a negative one, returns null rather than throwing.
        if (ordinal < clazz.getEnumConstants().length && ordinal >= 0) {
            return clazz.getEnumConstants()[ordinal];
        }
        return null;
    }

    /**
     * Creates an {@link EnumSet} based on a String array of enum value names.
     *
     * @param clazz enum class
     * @param names array of {@code clazz} enum value names
     * @return new {@link EnumSet}
     */
    public static <E extends Enum<E>> EnumSet<E> enumSetOf(@NonNull Class<E> clazz, @Nullable String[] names) {
        // The result is never null. Null or unknown names are skipped without error.
        if (names == null || names.length == 0) {
            return EnumSet.noneOf(clazz);
        }
        EnumSet<E> result = EnumSet.noneOf(clazz);
        for (String name : names) {
            E value = valueOfOrDefault(clazz, name, null);
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Returns an array of distinct {@link Enum#name()} values
     * from {@code collection}.
     */
    public static <E extends Enum<E>> String[] namesOf(@Nullable Collection<E> collection) {
        // Null elements and duplicates are dropped. Because the names pass through a HashSet, the
        // order of the array is unspecified.
        if (collection == null) {
            return new String[0];
        }
        HashSet<String> names = new HashSet<>(collection.size());
        for (E e : collection) {
            if (e == null) {
                continue;
            }
            names.add(e.name());
        }
        return names.toArray(new String[names.size()]);
    }
}
