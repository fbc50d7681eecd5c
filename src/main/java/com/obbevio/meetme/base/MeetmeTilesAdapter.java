package com.obbevio.meetme.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.meetme.matches.MeetmeMatchesListener;
import com.obbevio.recycler.adapter.TaggedRecyclerAdapter;

/**
 * Cursor-backed grid of meetme user tiles; clicks on a tile go to the matches listener.
 */
public abstract class MeetmeTilesAdapter extends TaggedRecyclerAdapter {

    public MeetmeTilesAdapter(Context context, MeetmeMatchesListener listener) {
        super(context, listener);
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
    }
}
