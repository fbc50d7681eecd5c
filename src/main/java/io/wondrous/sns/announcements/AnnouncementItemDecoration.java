/*
 * Draws a page indicator bar over the bottom edge of the first visible child of a RecyclerView
 * backed by AnnouncementsAdapter. A full-width background strip is drawn first, then a segment one
 * item wide. The segment is placed by the first child's data position and slides with that child's
 * scroll offset. When the segment runs past the right edge, the overflow is drawn again from the
 * left padding, so the indicator appears to loop like the carousel.
 */
package io.wondrous.sns.announcements;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AnnouncementItemDecoration extends RecyclerView.ItemDecoration {

    @NonNull
    public final Paint paint;

    @ColorInt
    public final int backgroundColor;

    @ColorInt
    public final int indicatorColor;

    public final int height;

    public AnnouncementItemDecoration(@ColorInt int backgroundColor, @ColorInt int indicatorColor, int height) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundColor = backgroundColor;
        this.indicatorColor = indicatorColor;
        this.height = height;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof AnnouncementsAdapter)) {
            return;
        }

        AnnouncementsAdapter announcementsAdapter = (AnnouncementsAdapter) adapter;
        final int itemCount = announcementsAdapter.items.size();
        // With zero or one item there is nothing to page through, so no indicator is drawn.
        if (itemCount <= 1) {
            return;
        }

        int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Each data item owns an equal share of the inner width, e.g. 1000 px and 4 items give 250
        // px segments.
        int itemWidth = (int) (parentWidth / (float) itemCount);

        View firstChild = parent.getChildAt(0);
        // The fraction of the first child scrolled off to the left, scaled to one segment: left
        // -300 and width 1000 give 250 * 0.3 = 75.
        int startX = (int) (itemWidth * ((firstChild.getLeft() * -1) / (float) firstChild.getWidth()));

        int position = parent.getChildAdapterPosition(firstChild);
        // Maps the adapter position, which includes the duplicate end items, to an index into the
        // real items.
        int dataPosition = announcementsAdapter.getDataPosition(position) % itemCount;

        int left = parent.getPaddingLeft();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
        // The bar sits on the bottom of the first child, margin included, and is height pixels
        // tall.
        int top = firstChild.getBottom() + lp.bottomMargin - this.height;
        int right = left + parentWidth;
        int bottom = top + this.height;
        paint.setColor(this.backgroundColor);
        c.drawRect(left, top, right, bottom, paint);

        // With startX 75, dataPosition 3 of 4 and no padding, the segment spans 825 to 1075.
        left = startX + (dataPosition * itemWidth) + parent.getPaddingLeft();
        right = left + itemWidth;

        paint.setColor(this.indicatorColor);
        c.drawRect(left, top, right, bottom, paint);

        // Draw one more if it wraps
        if (right > parent.getWidth()) {
            // The overflow is shifted back by the full width: right 1075 in a 1000 px view becomes
            // 75, drawing 0 to 75.
            left = parent.getPaddingLeft();
            right += left;
            right -= parent.getWidth();

            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
