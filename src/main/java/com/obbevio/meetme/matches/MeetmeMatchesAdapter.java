/*
 * Grid adapter for matches. Each row inflates the browse card layout; its ViewHolder loads the row
 * into a MeetmeItemData and a name-and-city presenter draws the card, showing the city per
 * showCity. A tap opens messaging for the match and a long press asks the shared
 * MeetmeMatchesListener to confirm removal.
 */
package com.obbevio.meetme.matches;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.base.user.presenter.UserItemNameCityPresenter;
import com.obbevio.base.user.presenter.UserItemPresenter;
import com.obbevio.browse.grid.item.card.BrowseItemCardMvpViewImpl;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.meetme.base.MeetmeItemData;
import com.obbevio.meetme.base.MeetmeTilesAdapter;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.viewholder.CursorViewHolder;
import com.obbevio.util.ViewUtils;

public class MeetmeMatchesAdapter extends MeetmeTilesAdapter {

    public final MeetmeMatchesListener listener;
    public final TaggedImageLoader imageLoader;
    /**
     * Read when each holder is created, so changing it needs a new adapter.
     */
    public final boolean showCity;

    public MeetmeMatchesAdapter(Context context, TaggedImageLoader imageLoader, MeetmeMatchesListener listener, boolean showCity) {
        super(context, listener);
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.showCity = showCity;
    }

    @NonNull
    public MeetmeMatchesAdapter.ViewHolder createMatchViewHolder(@NonNull ViewGroup parent) {
        View view = ViewUtils.inflate(parent.getContext(), R.layout.browse_grid_item_card_view_v2, parent);
        return new ViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMatchViewHolder(parent);
    }

    /**
     * Binds like ViewHolder.bindCursor: the data holder is filled from the cursor row, then the
     * presenter draws it.
     */
    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.holder.from(cursor);
        viewHolder.presenter.bind(cursor);
    }

    public class ViewHolder extends CursorViewHolder {

        public final UserItemPresenter presenter;

        /**
         * The holder registers itself on the row view as both click and long-click listener.
         */
        public ViewHolder(View view) {
            super(view, new MeetmeItemData());
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            BrowseItemCardMvpViewImpl mvpView = new BrowseItemCardMvpViewImpl(view, imageLoader);
            presenter = new UserItemNameCityPresenter(showCity, mvpView);

        }

        @Override
        public void bindCursor(Cursor cursor) {
            holder.from(cursor);
            presenter.bind(cursor);
        }

        /**
         * The CursorDataHolder and Object overloads act alike: each casts the data to
         * MeetmeItemData, so other data types throw ClassCastException, and hands it to the
         * listener.
         */
        @Override
        public void onClick(View v, CursorDataHolder h){
            MeetmeItemData holder = (MeetmeItemData) h;

            listener.openMessaging(holder);
        }


        /**
         * A long press goes to removeMatch, which opens the removal confirmation with the match's
         * userId and display name.
         */
        @Override
        public void onItemLongClick(View v, CursorDataHolder h) {
            MeetmeItemData data = (MeetmeItemData) h;
            listener.removeMatch(data);
        }

        @Override
        public void onClick(View v, Object h) {
            MeetmeItemData holder = (MeetmeItemData) h;
            listener.openMessaging(holder);
        }

        @Override
        public void onItemLongClick(View v, Object h) {
            MeetmeItemData data = (MeetmeItemData) h;
            listener.removeMatch(data);
        }
    }
}
