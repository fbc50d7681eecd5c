/*
 * Builds one SQLiteDatabase.query from a table, join clauses, and selection fragments joined with
 * AND, plus their arguments. Callers set mTable, then chain innerJoin, leftOuterJoin and where on
 * one instance. query checks that a table was set, maps the requested columns through
 * mProjectionMap, and appends the join strings to the table name. Selection text and arguments
 * grow in step, so arguments must be supplied in the same order as their placeholders.
 */
package com.obbevio.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class QueryBuilder {
    public String mTable = null;
    public ArrayList<String> mJoins = new ArrayList<>();
    public Map<String, String> mProjectionMap = new HashMap<>();
    public StringBuilder mSelection = new StringBuilder();
    public ArrayList<String> mSelectionArgs = new ArrayList<>();

    public final void checkTableSpecified() {
        if (mTable == null) {
            throw new IllegalStateException("Table not specified");
        }
    }

    public String getSelection() {
        return mSelection.toString();
    }

    public String[] getSelectionArgs() {
        return mSelectionArgs.toArray(new String[mSelectionArgs.size()]);
    }

    public QueryBuilder innerJoin(String table, String localField, String foreignField) {
        // Each join string starts with a space so it can follow the table name directly. For
        // example, table "a" with innerJoin("b", "a.id", "b.aid") gives "a INNER JOIN b ON a.id =
        // b.aid".
        mJoins.add(" INNER JOIN " + table + " ON " + localField + " = " + foreignField);
        return this;
    }

    public QueryBuilder leftOuterJoin(String table, String localField, String foreignField) {
        mJoins.add(" LEFT OUTER JOIN " + table + " ON " + localField + " = " + foreignField);
        return this;
    }

    public QueryBuilder where(String selection, String... selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            if (selectionArgs != null && selectionArgs.length > 0) {
                throw new IllegalArgumentException(
                        "Valid selection required when including arguments=");
            }
            // Shortcut when clause is empty
            return this;
        }
        // Each clause is wrapped in parentheses before the AND, so an OR inside one clause stays
        // inside it. where("x=? OR y=?", ...) followed by where("z=?") gives "(x=? OR y=?) AND
        // (z=?)".
        if (mSelection.length() > 0) {
            mSelection.append(" AND ");
        }
        mSelection.append("(").append(selection).append(")");
        if (selectionArgs != null) {
            Collections.addAll(mSelectionArgs, selectionArgs);
        }
        return this;
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String groupBy, String having, String sortOrder, String limit) {
        checkTableSpecified();
        if (columns != null) {
            for (int i = 0; i < columns.length; i++) {
                String alias = mProjectionMap.get(columns[i]);
                if (alias != null) {
                    // Mapped names overwrite entries in the caller's own array; unmapped columns
                    // pass through as given.
                    columns[i] = alias;
                }
            }
        }
        String tables = mTable + TextUtils.join(" ", mJoins);
        // The built statement itself is not used
        SQLiteQueryBuilder.buildQueryString(false, tables, columns, getSelection(), null, null, sortOrder, limit);
        return db.query(tables, columns, getSelection(), getSelectionArgs(),
                groupBy, having, sortOrder, limit);
    }

    @Override
    public String toString() {
        return "SelectionBuilder[table=" + mTable + TextUtils.join(" ", mJoins)
                + ", selection=" + getSelection()
                + ", selectionArgs=" + Arrays.toString(getSelectionArgs()) + "]";
    }
}
