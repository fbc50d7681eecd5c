/*
 * Draws a bar along the bottom of the events strip, with a segment marking the current event. It
 * splits the padded width into one slot per event and slides the segment by how far the leftmost
 * child has scrolled. It wraps the segment to the left edge when it runs past the right.
 */
package io.wondrous.sns.events;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a bar under the events with an indicator for the current event.
 */
public class EventsItemDecoration extends RecyclerView.ItemDecoration {
    @NonNull
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @ColorInt
    public final int backgroundColor;
    @ColorInt
    public final int indicatorColor;
    public final int indicatorHeight;

    public EventsItemDecoration(@ColorInt int backgroundColor, @ColorInt int indicatorColor, int indicatorHeight) {
        this.backgroundColor = backgroundColor;
        this.indicatorColor = indicatorColor;
        this.indicatorHeight = indicatorHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof EventsAdapter)) return;

        EventsAdapter eventsAdapter = (EventsAdapter)adapter;
        int eventCount = eventsAdapter.getEventCount();
        // With one event or none there is nothing to mark.
        if (eventCount <= 1) return;

        final int containerStart = parent.getPaddingLeft();
        final int bgWidth = parent.getWidth() - containerStart - parent.getPaddingRight();
        final int itemWidth = (int)(bgWidth / (float)eventCount);

        // Find the offset of indicatorIndex based on the left edge of the leftmost item
        final View leftChild = parent.getChildAt(0);
        // Scales the scrolled-off fraction of the leftmost child to one slot. For example, with
        // 300 px and 3 events each slot is 100 px; a 400 px child at left -200 gives 0.5 × 100 =
        // 50.
        final int childLeft = (int)(itemWidth * ((leftChild.getLeft() * -1) / ((float)leftChild.getWidth())));

        // getEventIndex maps the extra wrap-around items onto real events, so position 0 marks the
        // last event.
        final int indicatorIndex = eventsAdapter.getEventIndex(parent.getChildAdapterPosition(leftChild)) % eventCount;

        final RecyclerView.LayoutParams leftParams = (RecyclerView.LayoutParams)leftChild.getLayoutParams();
        final int bgBottom = leftChild.getBottom() + leftParams.bottomMargin;
        final int bgTop = bgBottom - indicatorHeight;

        // Background bar across the visible width
        paint.setColor(backgroundColor);
        c.drawRect(containerStart, bgTop, containerStart + bgWidth, bgBottom, paint);

        // Continuing the example with no padding, index 2 starts at 200 + 50 = 250 and ends at
        // 350.
        final int indicatorStart = containerStart + (indicatorIndex * itemWidth + childLeft);
        final int indicatorEnd = indicatorStart + itemWidth;

        // Indicator for the current event
        paint.setColor(indicatorColor);
        c.drawRect(indicatorStart, bgTop, indicatorEnd, bgBottom, paint);

        // The end of 350 exceeds the width of 300, so the 50 px spill is redrawn starting at the
        // left padding.
        if (indicatorEnd > parent.getWidth()) {
            // Wrap indicator on the left edge if it spills beyond
            final int leftBarRight = containerStart + indicatorEnd - parent.getWidth();
            c.drawRect(containerStart, bgTop, leftBarRight, bgBottom, paint);
        }
    }
}
