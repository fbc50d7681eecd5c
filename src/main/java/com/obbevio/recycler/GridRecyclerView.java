/*
 * A RecyclerView with a grid layout whose column count comes from the taggedNumColumns attribute,
 * 1 by default, and whose items get padding from taggedItemPadding when that is positive. The
 * layout manager is created in the constructor and kept in a final field, so span count and span
 * size lookup changes go straight to it. When an adapter also provides span sizes, setAdapter
 * wraps it in a span size lookup with index caching. offscreenLayoutSize holds a share of the
 * screen height, 0.33 unless changed.
 */
package com.obbevio.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.common.R;

import spans.SpanSizeProvider;

import com.obbevio.recycler.decoration.ItemPaddingDecoration;

import recycler.ExtraSpaceGridLayoutManager;
import recycler.SpanSizeLookupAdapter;

public class GridRecyclerView extends TaggedRecyclerView
{
    public final ExtraSpaceGridLayoutManager spanLayoutManager;
    public final int screenHeight;
    /**
     * Pixel height derived from screenHeight and a ratio; for example, 0.33 on a 1920-pixel screen
     * gives 633.6, truncated to 633.
     */
    public int offscreenLayoutSize;

    public GridRecyclerView(Context context)
    {
        this(context, null);
    }

    /**
     * Returns -1 when no item is fully visible, and also when the lookup throws, for instance when
     * the layout manager is missing or is not a grid.
     */
    public int getFirstVisibleItemIndex()
    {
        try {
            return ((GridLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } catch (Exception e) {
            return -1;
        }
    }

    public int getSpanCount()
    {
        return spanLayoutManager.getSpanCount();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter)
    {
        super.setAdapter(adapter);
        if (adapter instanceof SpanSizeProvider)
        {
            SpanSizeProvider spanSizeProvider = (SpanSizeProvider) adapter;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new SpanSizeLookupAdapter(spanSizeProvider);
            // With caching on, the span index of each position is kept instead of being recomputed
            // on every layout pass.
            spanSizeLookup.setSpanIndexCacheEnabled(true);
            spanLayoutManager.setSpanSizeLookup(spanSizeLookup);
        }
    }

    public void setOffscreenLayoutRatio(float f)
    {
        offscreenLayoutSize = (int)((float)screenHeight * f);
    }

    public void setSpanCount(int i)
    {
        spanLayoutManager.setSpanCount(i);
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup)
    {
        spanLayoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    public GridRecyclerView(Context context, AttributeSet attributeset)
    {
        this(context, attributeset, 0);
    }

    public GridRecyclerView(Context context, AttributeSet attributeset, int defStyleAttr)
    {
        super(context, attributeset, defStyleAttr);
        // Read before the ratio is set, because setOffscreenLayoutRatio multiplies this height.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        setOffscreenLayoutRatio(0.33F);
        TypedArray array = context.obtainStyledAttributes(attributeset, R.styleable.GridRecyclerView, defStyleAttr, 0);
        int numColumns = array.getInt(R.styleable.GridRecyclerView_taggedNumColumns, 1);
        spanLayoutManager = new ExtraSpaceGridLayoutManager(this, numColumns);
        spanLayoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(spanLayoutManager);
        int itemPadding = array.getDimensionPixelSize(R.styleable.GridRecyclerView_taggedItemPadding, 0);
        // A padding of 0, the default when the attribute is absent, adds no decoration.
        if (itemPadding > 0)
        {
            addItemDecoration(new ItemPaddingDecoration(itemPadding));
        }
        // Recycled only after both attribute values have been read, since the array can't be used
        // afterwards.
        array.recycle();
    }
}
