/*
 * Lays out a four-span grid holding only two items under Robolectric, draws it onto a
 * bitmap-backed canvas, and counts how often the divider drawable is drawn. The anonymous adapter
 * makes two views, each 50 pixels tall. The counting drawable increments a shared counter on every
 * draw call. The expectation is one horizontal divider per laid-out item, not one per span.
 */
package io.wondrous.sns.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DividerItemDecorationTest {

    @Test
    public void horizontalDividersOfAGridWithFewerItemsThanSpansDrawOnePerItem() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        // Four spans with two items leaves the single row half full, which is the case under test.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // A fixed 50 px height, so each item has a real size after measuring.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // A one-element array lets the anonymous drawable change a count captured from the
        // enclosing method.
        int[] drawn = new int[1];
        Drawable divider = new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                drawn[0]++;
            }

            @Override
            public int getIntrinsicWidth() {
                // Reports a nonzero intrinsic width; the intrinsic height keeps the Drawable
                // default.
                return 4;
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
        list.addItemDecoration(new DividerItemDecoration(LinearLayout.HORIZONTAL, divider));
        // Measure and layout must run before draw so that the RecyclerView creates and places its
        // children. An exact 400 px width split over 4 spans gives each item 100 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);

        // Drawing runs the item decorations, and the canvas needs a backing bitmap to draw into.
        list.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        assertEquals(2, list.getChildCount());
        assertEquals(2, drawn[0]);
    }
}
