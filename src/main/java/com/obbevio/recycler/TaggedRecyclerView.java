/*
 * A RecyclerView that keeps one AdapterObserver, created in the constructor, registered on
 * whichever adapter is current, and that skips layout when its context is not an Activity or that
 * Activity is finishing. setAdapter moves the observer from the old adapter to the new one and
 * calls onChanged at once, so the observer sees the new data without waiting for a change.
 * setEmptyView hands a view to the observer, and release detaches both observer and adapter.
 */
package com.obbevio.recycler;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import recycler.AdapterObserver;

public class TaggedRecyclerView extends RecyclerView
{
    public AdapterObserver adapterDataObserver;

    public TaggedRecyclerView(Context context)
    {
        this(context, null);
    }

    /**
     * Does nothing when no adapter is set.
     */
    public final void unregisterAdapterObserver()
    {
        if (getAdapter() != null)
        {
            getAdapter().unregisterAdapterDataObserver(adapterDataObserver);
        }
    }

    // Lays out only while hosted by an Activity that is not finishing
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // A context that is not itself an Activity, such as a wrapping context, also skips layout.
        if (getContext() instanceof Activity && !((Activity)getContext()).isFinishing())
        {
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter)
    {
        // Must run before super.setAdapter, while getAdapter still returns the old adapter.
        unregisterAdapterObserver();
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        // Called right away so the observer reacts to the new adapter's current contents, for
        // example an empty list.
        adapterDataObserver.onChanged();
    }

    /**
     * Lets go of the adapter and of the observer registered on it, before the view is destroyed.
     */
    public void release()
    {
        unregisterAdapterObserver();
        super.setAdapter(null);
    }

    public void setEmptyView(View view)
    {
        adapterDataObserver.setTarget(view);
    }

    public TaggedRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TaggedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        adapterDataObserver = new AdapterObserver(this);
    }
}
