/*
 * Collects the parts of a content query in public fields and turns them into a CursorLoader.
 * Callers set uri first, since setLimit reads it, then build up the selection and its arguments
 * with addSelection and pick a sort column; createLoader uses the fields as they stand at that
 * moment.
 */
package com.obbevio.provider;

import android.content.Context;
import android.database.DatabaseUtils;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.obbevio.util.StringUtils;

public class QueryBuilder
{
    /**
     * Projection that asks for a single column, the row count, named total_count.
     */
    public static final String COUNT_PROJECTION[] = {
        " COUNT(*) AS total_count"
    };

    public Uri uri;

    public String[] projection;

    public String selection;

    public String[] selectionArgs;

    public String sortOrder;

    public QueryBuilder()
    {
    }

    public final CursorLoader createLoader(Context context)
    {
        return new CursorLoader(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Adds the limit as a query_limit parameter on the URI; a second call appends another
     * parameter rather than replacing the first.
     */
    public final void setLimit(int limit)
    {
        if (uri == null)
        {
            throw new RuntimeException("please set uri first");
        } else
        {
            uri = uri.buildUpon().appendQueryParameter("query_limit", Integer.toString(limit)).build();
            return;
        }
    }

    public final void sortAscending(String s)
    {
        sortOrder = s.concat(" ASC");
    }

    public final void sortDescending(String s)
    {
        sortOrder = s.concat(" DESC");
    }

    // Joins the new selection to the existing one with the given operator, optionally wrapping it in parentheses
    public final void addSelection(String s, boolean flag, String s1, String... args)
    {
        if (selection == null)
        {
            selection = s1;
        } else
        {
            selection = StringUtils.join(s, new String[] {
                selection, s1
            });
            // The parentheses wrap the whole joined expression, not only the new clause; on the
            // first call there is nothing to join and the flag has no effect.
            if (flag)
            {
                selection = (new StringBuilder("(")).append(selection).append(")").toString();
            }
        }
        if (selectionArgs == null)
        {
            selectionArgs = args;
        } else
        {
            // Arguments are appended in call order so they line up with the placeholders of the
            // clauses joined above.
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, args);
        }
    }
}
