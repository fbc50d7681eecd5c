/*
 * Collects the parts of a content provider query and turns them into a CursorLoader. Subclasses
 * pass themselves as T, so chained setters return the subclass type. limit must come after uri is
 * set, because it appends a query_limit parameter to that uri.
 */
package com.obbevio.provider;

import android.content.Context;
import android.database.DatabaseUtils;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.obbevio.util.StringUtils;

import outlined.TextBuilderHelper;

public class CursorQueryBuilder<T extends CursorQueryBuilder<T>> {

    /**
     * Single-column projection that counts rows under the total_count alias.
     */
    public static final String[] countProjection = new String[] {
        /* Column Alias     */ " COUNT(*) AS total_count"
    };

    public String[] projection;
    public Uri uri;
    public String selection;
    public String[] selectionArgs;
    public String sortOrder;

    public CursorLoader createLoader(Context context) {
        return new CursorLoader(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public T limit(int limit) {
        if (uri == null) {
            throw new RuntimeException("please set uri first");
        }
        uri = uri.buildUpon().appendQueryParameter("query_limit", Integer.toString(limit)).build();
        //noinspection unchecked
        return (T) this;
    }

    public T orderByAsc(String orderBy) {
        // Replaces any earlier sort order, so orderings do not stack. For example,
        // orderByAsc("age") gives "age ASC".
        sortOrder = TextBuilderHelper.concat(orderBy, " ASC");
        //noinspection unchecked
        return (T) this;
    }

    public T orderByDesc(String orderBy) {
        sortOrder = TextBuilderHelper.concat(orderBy, " DESC");
        //noinspection unchecked
        return (T) this;
    }

    /**
     * The first call stores the selection and args as given and ignores withParent. Later calls
     * join the new clause with concatOp and append the new args in order, and withParent wraps the
     * whole result in parentheses. Example: "a=?" followed by addSelection(" AND ", true, "b=?")
     * gives "(a=? AND b=?)".
     */
    public final T addSelection(
        String concatOp, boolean withParent,
        String selection, String... selectionArgs) {
        if (this.selection == null) {
            this.selection = selection;
        } else {
            this.selection = StringUtils.join(concatOp, this.selection, selection);
            if (withParent) {
                this.selection = TextBuilderHelper.appendAndBuild(
                    TextBuilderHelper.newBuilder("("), this.selection, ")");
            }
        }

        if (this.selectionArgs == null) {
            this.selectionArgs = selectionArgs;
        } else {
            this.selectionArgs = DatabaseUtils.appendSelectionArgs(
                this.selectionArgs,
                selectionArgs);
        }

        //noinspection unchecked
        return (T) this;
    }
}
