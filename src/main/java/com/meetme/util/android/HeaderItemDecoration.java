/*
 * Draws section headers over a RecyclerView, reusing one inflated header view for every section.
 * getItemOffsets reserves headerHeight pixels above each item that the callback marks as a header.
 * onDrawOver inflates, measures and lays out the header view on its first call. On every call it
 * then finds the topmost visible child of each section label, sets that label's text and draws the
 * shared view just above that child. In sticky mode the header is clamped so it never moves above
 * the list's top edge.
 */
package com.meetme.util.android;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    public final HeaderCallback callback;

    public final int headerHeight;
    @LayoutRes
    public final int layoutRes;
    @IdRes
    public final int textViewId;
    public final boolean sticky;
    public View headerView;
    public TextView headerTextView;

    /**
     * Each field is assigned before it is checked. headerHeight must be positive, and neither
     * layoutRes nor textViewId may be -1; otherwise an IllegalArgumentException is thrown.
     */
    public HeaderItemDecoration(int headerHeight, boolean sticky, @NonNull HeaderCallback callback, @LayoutRes int layoutRes, @IdRes int textViewId) {
        this.headerHeight = headerHeight;
        if (headerHeight <= 0) {
            throw new IllegalArgumentException("headerHeight <= 0");
        }
        this.sticky = sticky;
        this.callback = callback;
        this.layoutRes = layoutRes;
        if (layoutRes == -1) throw new IllegalArgumentException("layout not defined");
        this.textViewId = textViewId;
        if (textViewId == -1) throw new IllegalArgumentException("header text view not defined");
    }

    /**
     * Moves the canvas so the header's bottom edge meets the child's top. For example, a child top
     * of 30 and a header height of 48 give an offset of -18 when not sticky, and 0 when sticky,
     * which pins the header at the top. save and restore keep this translation out of later
     * drawing.
     */
    public void drawHeader(Canvas canvas, View child, View headerView) {
        canvas.save();
        if (sticky) {
            canvas.translate(0, Math.max(0, child.getTop() - headerView.getHeight()));
        } else {
            canvas.translate(0, child.getTop() - headerView.getHeight());
        }
        headerView.draw(canvas);
        canvas.restore();
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);

        // Only the gap is reserved here. The header pixels are painted later, in onDrawOver.
        if (callback.isHeader(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The header view and its text view are built once and then kept. The header is measured
        // against the parent's size at that first draw and is not measured again later.
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            headerTextView = ((TextView) headerView.findViewById(textViewId));

            // Measure and lay out the header once, matching the parent's width
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    headerView.getLayoutParams().width);

            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    headerView.getLayoutParams().height);

            headerView.measure(childWidthSpec, childHeightSpec);

            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }

        // Keeps the topmost visible child for each section label, so a section spanning several
        // rows gets only one header. Labels are matched through their equals and hashCode.
        Map<CharSequence, View> items = new HashMap<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            CharSequence header = callback.getSectionHeader(position);

            if (!items.containsKey(header)) {
                items.put(header, child);
            } else if (child.getTop() < items.get(header).getTop()) {
                items.put(header, child);
            }
        }

        // The one shared view is given each label in turn and drawn right after, so setting the
        // text must come just before each drawHeader call.
        for (CharSequence item : items.keySet()) {
            headerTextView.setText(item);
            drawHeader(c, items.get(item), headerView);
        }
    }

    public interface HeaderCallback {
        boolean isHeader(int position);

        CharSequence getSectionHeader(int viewHolderPosition);
    }

}
