package com.obbevio.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExpandableLinearLayoutManager extends LinearLayoutManager
{
    public ExpandableLinearLayoutManager()
    {
        // Orientation 0 is horizontal, and the layout is not reversed; the manager needs no context.
        super(null, 0, false);
    }

    // Every child is measured to fill the whole space left after padding and margins
    @Override
    public final void measureChildWithMargins(View view, int width, int height)
    {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        int i = getPaddingLeft() + getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin;
        int j = getPaddingTop() + getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin;
        // The incoming sizes are ignored. For example, width 1080 with 16 px padding on each side
        // and no margins measures the child at exactly 1048.
        width = getWidth() - i;
        height = getHeight() - j;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
