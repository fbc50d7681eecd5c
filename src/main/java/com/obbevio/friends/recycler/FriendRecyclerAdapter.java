/*
 * Builds the row view holders for a cursor-backed friends list. For each row it inflates
 * friend_list_item, wraps it in an MVP view and a presenter, and returns a
 * FriendRegularItemRecyclerViewHolder. All of their dependencies are read from fields of the
 * FriendRecyclerViewHolderFactory passed in at construction. Cursor binding and click handling are
 * left to the holder and the bridge base class.
 */
package com.obbevio.friends.recycler;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.browse.grid.item.ShowMessagingInteractor;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.friends.regular.item.FriendRegularItemMvpView;
import com.obbevio.friends.regular.item.FriendRegularItemPresenter;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.adapter.RecyclerCursorAdapterHolderBridge;
import com.obbevio.util.ViewUtils;

public class FriendRecyclerAdapter extends RecyclerCursorAdapterHolderBridge {

    /**
     * Used as a holder of shared dependencies; each new row reads its image loader, services, user
     * id and flags from here.
     */
    public final FriendRecyclerViewHolderFactory viewHolderFactory;

    public FriendRecyclerAdapter(FriendRecyclerViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    /**
     * DataItem carries no state, because from ignores the cursor; the row holder reads the fields
     * it needs directly from the cursor in bindCursor.
     */
    public static class DataItem implements CursorDataHolder {
        @Override
        public void from(Cursor cursor) {
            //no-op
        }
    }

    @NonNull
    public FriendRegularItemRecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = ViewUtils.inflate(parent.getContext(), R.layout.friend_list_item,
                parent, false);
        // Each row gets its own view and presenter instance, and both are kept by the holder for
        // as long as it is recycled.
        FriendRegularItemMvpView itemView = new FriendRegularItemMvpView(view, viewHolderFactory.imageLoader);
        FriendRegularItemPresenter presenter = new FriendRegularItemPresenter(viewHolderFactory.friendsService,
                itemView, viewHolderFactory.primaryUserId,
                new ShowProfileInteractor(viewHolderFactory.contentManager),
                new ShowMessagingInteractor(viewHolderFactory.contentManager), viewHolderFactory.broadcastInteractor);
        // The long-click and messaging flags are fixed per holder at creation, so changing them on
        // the factory later affects only newly created rows.
        return new FriendRegularItemRecyclerViewHolder(view, presenter,
                viewHolderFactory.removeFriendConfirmation, viewHolderFactory.logInteractor,
                viewHolderFactory.longClickEnabled, viewHolderFactory.showMessaging);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder type.
        return createItemViewHolder(parent);
    }
}
