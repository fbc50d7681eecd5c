/*
 * A RecyclerView that snaps to one page at a time with a PagerSnapHelper and reports the page in
 * view to an OnPageSelectedListener, taking the first visible item position as the page. It
 * reports that page when a fling settles, which onScrollStateChanged detects by remembering the
 * previous scroll state. It also reports it whenever the adapter signals a full data change,
 * through an observer that setAdapter moves from the old adapter to the new one. A separate
 * Runnable runs each time scrolling settles after a fling.
 */
package com.obbevio.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import recycler.ExtraSpaceLinearLayoutManager;
import recycler.OnPageSelectedListener;

public class RecyclerViewPager extends RecyclerView
{

    public int screenWidth;
    /**
     * Pixel width derived from screenWidth and a ratio; for example, 0.5 on a 1080-pixel screen
     * gives 540.
     */
    public int offscreenPixels;
    public OnPageSelectedListener onPageChangedListener;
    public RecyclerView.AdapterDataObserver adapterObserver;
    public int scrollState;
    public ExtraSpaceLinearLayoutManager pagerLayoutManager;
    public Runnable onSettledListener;
    private RecyclerView.Adapter observedAdapter;

    public RecyclerViewPager(Context context)
    {
        super(context, null);
        scrollState = 0;
        init();
    }

    public RecyclerViewPager(Context context, AttributeSet attributeset)
    {
        super(context, attributeset, 0);
        scrollState = 0;
        init();
    }

    public RecyclerViewPager(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        scrollState = 0;
        init();
    }

    public final void init()
    {
        new PagerSnapHelper().attachToRecyclerView(this);
        // Every constructor calls init, so screenWidth is set before setOffscreenRatio can use it.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        getContext();
        pagerLayoutManager = new ExtraSpaceLinearLayoutManager(this);
        setLayoutManager(pagerLayoutManager);
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // New data may change the page in view, so the listener hears of it again.
                if (onPageChangedListener != null && getPosition() != -1) {
                    onPageChangedListener.onPageSelected(getPosition());
                }
            }
        };
    }

    /**
     * Returns -1 when no item is visible, for example while the adapter is empty.
     */
    public int getPosition()
    {
        return pagerLayoutManager.findFirstVisibleItemPosition();
    }

    // Reports the selected page and the settled state once a fling comes to rest
    @Override
    public final void onScrollStateChanged(int i)
    {
        super.onScrollStateChanged(i);
        // 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_SETTLING, so this fires only when a
        // settling phase ends, not when a drag stops with no settling.
        if (i == 0 && scrollState == 2)
        {
            if (onPageChangedListener != null && pagerLayoutManager.findFirstVisibleItemPosition() != -1)
            {
                onPageChangedListener.onPageSelected(pagerLayoutManager.findFirstVisibleItemPosition());
            }
            if (onSettledListener != null)
            {
                onSettledListener.run();
            }
        }
        // Stored after the check so that the next call compares against the state before it.
        scrollState = i;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter)
    {
        // Unregistering first keeps the previous adapter from sending its changes to this pager.
        if (observedAdapter != null)
        {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(adapterObserver);
        observedAdapter = adapter;
    }

    public void setOffscreenRatio(float f)
    {
        offscreenPixels = (int)((float)screenWidth * f);
    }

    public void setOnPageChangedListener(OnPageSelectedListener onpageselectedlistener)
    {
        onPageChangedListener = onpageselectedlistener;
    }

    public void setOnSettledListener(@NonNull Runnable runnable)
    {
        onSettledListener = runnable;
    }

}
