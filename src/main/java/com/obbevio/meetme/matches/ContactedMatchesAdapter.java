/*
 * Shows contacted matches with the uncontacted adapter's binding and click handling but another
 * row layout. Both creation hooks go through createContactedViewHolder, which ignores the view
 * type, so every row, even one the parent types as a footer, becomes an ItemViewHolder on the
 * contacted layout.
 */
package com.obbevio.meetme.matches;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.recycler.viewholder.CursorViewHolder;
import com.obbevio.util.ViewUtils;

public class ContactedMatchesAdapter extends UncontactedMatchesAdapter {

    public ContactedMatchesAdapter(Context context, TaggedImageLoader imageLoader, MeetmeMatchesListener listener) {
        super(context, imageLoader, listener);
    }

    @NonNull
    public ItemViewHolder createContactedViewHolder(@NonNull ViewGroup parent) {
        // A tap on this holder still opens messaging, as in the parent's ItemViewHolder.
        View view = ViewUtils.inflate(parent.getContext(), R.layout.meet_me_contacted_matches_item_layout, parent);
        return new ItemViewHolder(view);
    }

    @NonNull
    @Override
    public CursorViewHolder createCardViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createContactedViewHolder(parent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createContactedViewHolder(parent);
    }
}
