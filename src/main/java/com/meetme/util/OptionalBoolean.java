/*
 * Models a three-state boolean in which DEFAULT stands for unset or unrecognised input. parse
 * turns Booleans, strings and numbers into one of the three values and falls back to DEFAULT.
 */
package com.meetme.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum OptionalBoolean {
    DEFAULT, TRUE, FALSE;

    public static final Collection<String> TRUTHY = Arrays.asList("true", "yes", "on", "enabled", "t", "1");
    public static final Collection<String> FALSEY = Arrays.asList("false", "no", "off", "disabled", "f", "0");

    /**
     * Byte form of DEFAULT. parse maps only the bytes 0 and 1, so 127 and any other byte also come
     * back as DEFAULT.
     */
    public static final byte BYTE_VALUE_DEFAULT = Byte.MAX_VALUE;
    public static final byte BYTE_VALUE_FALSE = 0;
    public static final byte BYTE_VALUE_TRUE = 1;

    public static final Collection<String> DEFAULTISH = Arrays.asList("default", "");

    @NotNull
    public static OptionalBoolean fromBoolean(@Nullable Boolean value) {
        return value == null ? DEFAULT : (value ? TRUE : FALSE);
    }

    /**
     * Parse Object into OptionalBoolean.
     *
     * @param object
     * @return OptionalBoolean value parsed from unknown input type, returns DEFAULT if not able to be parsed.
     */
    @NotNull
    public static OptionalBoolean parse(Object object) {
        if (object instanceof Boolean) {
            return fromBoolean((Boolean) object);
        } else if (object instanceof String) {
            String value = (String) object;
            if (value != null) {
                // Each list is checked against the lower-cased value with Locale.US, so YES or On
                // match whatever the device locale. The default words are checked before the
                // truthy and falsey ones.
                if (DEFAULTISH.contains(value.toLowerCase(Locale.US))) {
                    return DEFAULT;
                } else if (TRUTHY.contains(value.toLowerCase(Locale.US))) {
                    return TRUE;
                } else if (FALSEY.contains(value.toLowerCase(Locale.US))) {
                    return FALSE;
                }

                try {
                    return OptionalBoolean.valueOf(value);
                } catch (IllegalArgumentException e) {
                    // Fall through for other string representations
                }
            }
        } else if (object instanceof Number) {
            final Number value = (Number) object;
            // byteValue truncates and wraps before the compare, so the Integer 257 gives TRUE, 256
            // gives FALSE and the Double 2.9 becomes 2 and gives DEFAULT.
            return value == null ? DEFAULT : value.byteValue() == BYTE_VALUE_FALSE ? FALSE : value.byteValue() == BYTE_VALUE_TRUE ? TRUE : DEFAULT;
        }

        // Reached for null, for other types and for strings that match nothing above.
        return DEFAULT;
    }

    public boolean isDefault() {
        return this == DEFAULT;
    }

    public boolean isTrue() {
        return this == TRUE;
    }
}
