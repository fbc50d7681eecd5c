/*
 * Adapter for uncontacted matches whose rows are either match cards or a footer counting further
 * matches. getItemViewType picks each row's type, createCardViewHolder inflates the matching
 * layout, and each holder binds itself. Card taps open messaging through the listener's messaging
 * interactor; footer taps open ImprovedMatchesActivity.
 */
package com.obbevio.meetme.matches;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.base.user.presenter.UserItemNameAgePresenter;
import com.obbevio.base.user.presenter.UserItemPresenter;
import com.obbevio.browse.grid.item.card.BrowseItemCardMvpViewImpl;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.meetme.base.MeetmeItemData;
import com.obbevio.meetme.base.MeetmeTilesAdapter;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.viewholder.CursorViewHolder;
import com.obbevio.util.CursorUtils;
import com.obbevio.util.ViewUtils;

public class UncontactedMatchesAdapter extends MeetmeTilesAdapter {

    public final MeetmeMatchesListener listener;
    public final TaggedImageLoader imageLoader;

    public UncontactedMatchesAdapter(Context context, TaggedImageLoader imageLoader, MeetmeMatchesListener listener) {
        super(context, listener);
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        // Moves the cursor to the row, then returns 2 for a footer when the cursor has a
        // "column_type" column and 1 for a match card otherwise; createCardViewHolder depends on
        // exactly these two values.
        Cursor c = getCursor();
        c.moveToPosition(position);
        return c.getColumnIndex("column_type") != -1 ? 2 : 1;
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        // Each holder type binds itself, so one cast covers both ItemViewHolder and
        // FooterViewHolder.
        CursorViewHolder cursorViewHolder = (CursorViewHolder) holder;
        cursorViewHolder.bindCursor(cursor);
    }

    @NonNull
    public CursorViewHolder createCardViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gives an ItemViewHolder on the uncontacted card layout and type 2 a
        // FooterViewHolder on the more-matches layout; any other value returns null.
        switch (viewType) {
            case 1: {
                View view = ViewUtils.inflate(parent.getContext(), R.layout.meet_me_uncontacted_card, parent);
                return new ItemViewHolder(view);
            }
            case 2: {
                View view = ViewUtils.inflate(parent.getContext(), R.layout.more_matches_card, parent);
                return new FooterViewHolder(view);
            }
         }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public class ItemViewHolder extends CursorViewHolder {

        public final UserItemPresenter presenter;

        public ItemViewHolder(View view) {
            super(view, new MeetmeItemData());
            // Registers only a click listener; unlike MeetmeMatchesAdapter's rows, these cards
            // have no long-press removal.
            view.setOnClickListener(this);

            BrowseItemCardMvpViewImpl mvpView = new BrowseItemCardMvpViewImpl(view, imageLoader);
            // Name-and-age presenter, where the matches grid uses name and city.
            presenter = new UserItemNameAgePresenter(mvpView);

        }

        @Override
        public void bindCursor(Cursor cursor) {
            holder.from(cursor);
            presenter.bind(cursor);
        }

        @Override
        public void onClick(View v, CursorDataHolder h){
            MeetmeItemData holder = (MeetmeItemData) h;
            showProfile(holder);
        }

        /**
         * Shows messaging for the row's userId through the listener's messagingInteractor, the
         * same action the matches grid takes on tap.
         */
        public void showProfile(MeetmeItemData holder) {
            listener.messagingInteractor.show(holder.userId);
        }

        @Override
        public void onClick(View v, Object h) {
            MeetmeItemData holder = (MeetmeItemData) h;
            showProfile(holder);
        }

    }

    public class FooterViewHolder extends CursorViewHolder {

        public TextView countView;

        public FooterViewHolder(View view) {
            super(view, new MeetmeItemData());
            view.setOnClickListener(this);

            countView = (TextView) view.findViewById(R.id.num_more_matches);
        }

        @Override
        public void bindCursor(Cursor cursor) {
            holder.from(cursor);
            // Reads "matches_count" and prefixes a plus sign, so 12 shows as "+12".
            int matchesCount = CursorUtils.getInt(cursor, "matches_count");

            countView.setText(String.format("+%1$d", matchesCount));
        }

        @Override
        public void onClick(View v, CursorDataHolder h) {
            MeetmeItemData holder = (MeetmeItemData) h;

            openImprovedMatches();
        }

        /**
         * Starts ImprovedMatchesActivity from the adapter's context with the state built by
         * createImprovedMatchesState(false).
         */
        public void openImprovedMatches() {
            ImprovedMatchesActivity.start(UncontactedMatchesAdapter.this.context,
                    ImprovedMatchesActivity.createImprovedMatchesState(false));
        }

        @Override
        public void onClick(View v, Object h) {
            MeetmeItemData holder = (MeetmeItemData) h;
            openImprovedMatches();
        }

    }

}
