package com.obbevio.provider.internal;

public final class DeleteHelper {
    /**
     * This is SQL expression text, not a number, and SQLite reads 0 as false.
     */
    public static String allRowsWhereClause = "0"; // 0 = False, 1 = True
}
