package com.meetme.util.android.recyclerview.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that shows the items of another adapter.
 */
public interface RecyclerAdapterWrapper {

    /** The adapter whose items this one shows. */
    RecyclerView.Adapter getAdapter();
}
