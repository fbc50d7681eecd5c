package com.obbevio.provider.internal;

public final class DeleteHelper {
    /**
     * This is SQL expression text, not a number, and SQLite reads 1 as true, so it matches every row.
     */
    public static String allRowsWhereClause = "1"; // 0 = False, 1 = True
}
