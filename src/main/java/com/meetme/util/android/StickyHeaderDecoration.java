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

/**
 * Item decoration that reserves space above the first item of each section and paints one shared
 * header view over the list, once for each section that has a visible child.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration
{
    private final int mHeaderHeight;
    private final boolean mHasStickyHeaders;
    private final StickyHeaderCallback mCallback;
    @LayoutRes private final int mHeaderLayout;
    @IdRes private final int mHeaderTextViewId;
    protected View mHeaderView;
    protected TextView mHeaderTextView;
    private float mHeaderTranslationY;

    /**
     * Construct a StickyHeaderDecoration
     * @param headerHeight The height in pixels
     * @param hasStickyHeaders If false, headers slide with their items. If true they do not.
     * @param calculator A callback to allow the caller decide when and how to group items
     * @param headerLayout The layout of header view
     * @param headerTextViewId The ID of TextView in {@code <headerLayout>}
     */
    public StickyHeaderDecoration(int headerHeight, boolean hasStickyHeaders, StickyHeaderCallback calculator,
            @LayoutRes int headerLayout, @IdRes int headerTextViewId)
    {
        super();
        mHeaderHeight = headerHeight;
        // The value is assigned before the check, but a non-positive height still throws, so a
        // constructed decoration always reserves at least one pixel.
        if (headerHeight <= 0)
        {
            throw new IllegalArgumentException("headerHeight <= 0");
        }

        mHasStickyHeaders = hasStickyHeaders;
        mCallback = calculator;

        mHeaderLayout = headerLayout;
        // Only -1 is rejected for the layout and text view ids; other values are not checked here.
        if (mHeaderLayout == -1)
        {
            throw new IllegalArgumentException("layout not defined");
        }

        mHeaderTextViewId = headerTextViewId;
        if (mHeaderTextViewId == -1)
        {
            throw new IllegalArgumentException("header text view not defined");
        }
    }

    /**
     * Bind data to the value view. You can also customize the view here.
     * @param headerText The text to display, returned by
     * {@link StickyHeaderCallback#getSectionHeader(int)}
     * @param itemView The first view of a section to display header.
     * @param headerView The header view
     * @param parent The recyclerView
     */
    public void bindHeader(CharSequence headerText,
            View itemView,
            View headerView,
            RecyclerView parent)
    {
        // mHeaderTextView is set only when onDrawOver first inflates the header, so this needs at
        // least one draw pass to have run.
        mHeaderTextView.setText(headerText);
    }

    /**
     * Draw the header
     * @param canvas The canvas to draw
     * @param itemView The first view of a section to display header.
     * @param headerView The header view
     */
    public void drawHeader(Canvas canvas,
            View itemView,
            View headerView)
    {
        canvas.save();
        if (mHasStickyHeaders)
        {
            // Sticky mode clamps at 0, so the header stays pinned to the top edge while its
            // section scrolls under it. For example, child top 20 and header height 48 give max(0,
            // -28) = 0.
            mHeaderTranslationY = Math.max(0, itemView.getTop() - headerView.getHeight());
            canvas.translate(0, mHeaderTranslationY);
        }
        else
        {
            // With the same numbers this gives -28, so the header sits directly above its item and
            // scrolls off with it.
            mHeaderTranslationY = itemView.getTop() - headerView.getHeight();
            canvas.translate(0, mHeaderTranslationY);
        }
        headerView.draw(canvas);
        // Save and restore keep the translation from carrying over into the next section's header.
        canvas.restore();
    }

    /**
     * Get the y translation of header. Can be used with {@link View#setTranslationY(float)}
     * @return The y offset of translation
     */
    public float getHeaderTranslationY()
    {
        // This holds the offset of the header drawn last; with several sections on screen, that
        // depends on HashMap iteration order.
        return mHeaderTranslationY;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Only header positions get a top inset; a detached view yields NO_POSITION, which is
        // passed to the callback as is.
        if (mCallback.isHeader(pos))
        {
            outRect.top = mHeaderHeight;
        }
    }

    /**
     * Inflate the header view, will inflate {@code mHeaderLayout}
     * @return The inflated header view
     */
    public View inflateHeaderView(RecyclerView parent)
    {
        // attachToRoot is false because the view is only drawn onto the canvas and never added to
        // the RecyclerView. The parent only supplies layout params.
        return LayoutInflater.from(parent.getContext())
                .inflate(mHeaderLayout, parent, false);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state)
    {
        super.onDrawOver(canvas, parent, state);

        // The header is inflated, measured and laid out once, on the first draw. Later size
        // changes of the list do not re-measure it.
        if (null == mHeaderView)
        {
            mHeaderView = inflateHeaderView(parent);
            mHeaderTextView = mHeaderView.findViewById(mHeaderTextViewId);
            /* measure and layout the header first */
            View view = mHeaderView;

            // Specs for parent (RecyclerView)
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            // Width is exact (list width minus padding), while height is unspecified so the header
            // takes its own height.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            // Specs for children (headers)
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    view.getLayoutParams().width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    view.getLayoutParams().height);

            view.measure(childWidthSpec, childHeightSpec);

            // Laid out at the origin; the screen position comes only from the canvas translation
            // in drawHeader.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        // Maps each section text to its top-most visible child. Sections are compared by
        // equals/hashCode, so two equal Strings count as one section.
        Map<CharSequence, View> labels = new HashMap<>();

        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child);
            CharSequence header = mCallback.getSectionHeader(index);
            if (!labels.containsKey(header))
            {
                labels.put(header, child);
            }
            else
            {
                View current = labels.get(header);
                // Child index order need not match screen order, so the smallest top wins.
                if (child.getTop() < current.getTop())
                {
                    labels.put(header, child);
                }
            }
        }

        for (CharSequence section : labels.keySet())
        {
            View topChild = labels.get(section);
            // The single header view is rebound for each section right before it is drawn.
            bindHeader(section, topChild, mHeaderView, parent);
            drawHeader(canvas, topChild, mHeaderView);
        }
    }
}
