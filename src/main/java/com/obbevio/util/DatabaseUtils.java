package com.obbevio.util;

/**
 * Builds column names for the app's database.
 */
public final class DatabaseUtils {

    private DatabaseUtils() {
    }

    /**
     * The name of a field flattened out of a nested object, for example primary_photo_url.
     */
    public static String joinName(String parent, String field) {
        return parent + "_" + field;
    }

    /**
     * The column named with its table, for use in joins: users._id.
     */
    public static String qualify(String table, String column) {
        return table + "." + column;
    }
}
