/*
 * Cursor adapter for friend rows. createItemView gets a view holder from the factory, inflates its
 * view and stores the holder in a view tag. bindItem reads that tag back to bind the current row.
 * getItem maps a row to a friend model.
 */
package com.obbevio.friends;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbevio.R;
import com.obbevio.adapter.TypedCursorAdapter;
import com.obbevio.adapter.cursor.CursorViewHolderFactory;
import com.obbevio.adapter.cursor.ListCursorViewHolder;
import com.obbevio.model.mapper.FriendCursorMapper;

public class FriendsAdapter extends TypedCursorAdapter {
    public final CursorViewHolderFactory viewHolderFactory;
    public final String userId;

    public FriendsAdapter(Context context,
                           CursorViewHolderFactory viewHolderFactory,
                           String userId) {
        super(context);
        this.viewHolderFactory = viewHolderFactory;
        this.userId = userId;
    }

    @Override
    public void bindItem(View convertView, Cursor cursor) {
        // Relies on createItemView having set this tag; a view without it yields a null holder,
        // and the next line then fails.
        ListCursorViewHolder viewHolder = (ListCursorViewHolder) convertView.getTag(R.id.tag_view_holder);
        viewHolder.bindView(cursor);
    }

    @Override
    public View createItemView(LayoutInflater inflater, Cursor cursor, ViewGroup parent) {
        // The factory receives this adapter and the user id given to the constructor.
        ListCursorViewHolder viewHolder = viewHolderFactory.create(this, parent, userId);
        View convertView = viewHolder.getView(inflater, parent);
        convertView.setTag(R.id.tag_view_holder, viewHolder);
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        Cursor cursor = (Cursor) super.getItem(position);
        // Returns null when the superclass gives no row for the position.
        return cursor != null ? FriendCursorMapper.fromCursor(mCursor) : null;
    }
}
