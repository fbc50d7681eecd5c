/*
 * Builds a pager adapter over a seven-row cursor with three items per page and checks how the
 * last, partly filled page is bound. In the anonymous subclass, newView makes each page a row of
 * text views, createView returns the child of the parent at the given position, and bindView
 * writes the row's name into a text view.
 */
package com.obbevio.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiItemCursorPagerAdapterTest {

    @Test
    public void lastPageBindsRemainingRowsAndHidesEmptySlots() {
        Context context = RuntimeEnvironment.getApplication();
        MatrixCursor rows = new MatrixCursor(new String[] {"name"});
        for (int i = 0; i < 7; i++) {
            rows.addRow(new Object[] {"row" + i});
        }
        // With 7 rows and 3 per page, the pages hold rows 0-2, 3-5 and 6, so getCount is ceil(7 /
        // 3) = 3.
        MultiItemCursorPagerAdapter adapter = new MultiItemCursorPagerAdapter(context, rows, 3) {
            @Override
            public View newView(Context context, Cursor cursor) {
                LinearLayout page = new LinearLayout(context);
                for (int i = 0; i < itemsPerPage; i++) {
                    page.addView(new TextView(context));
                }
                return page;
            }

            @Override
            public View createView(ViewGroup parent, int position) {
                return parent.getChildAt(position);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                ((TextView) view).setText(cursor.getString(0));
            }
        };

        assertEquals(3, adapter.getCount());
        // Page index 2 is the last page and only row 6 is left for it. Slot 0 shows row6, and
        // slots 1 and 2 become INVISIBLE, which hides them but keeps their space in the layout.
        ViewGroup page = (ViewGroup) adapter.instantiateItem(new FrameLayout(context), 2);

        assertEquals("row6", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, page.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, page.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, page.getChildAt(2).getVisibility());
    }
}
