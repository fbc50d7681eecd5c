/*
 * Feeds a RecyclerView list of upcoming shows, starting from an empty list, with a header row at
 * adapter position 0 and show rows at every later position. getItemViewType chooses the type by
 * position alone, and onCreateViewHolder inflates the matching layout. The image loader, the
 * viewer's id and the click listener go to each show row; the header gets only the image loader.
 * onBindViewHolder hands the element at the same position to whichever holder was created.
 */
package io.wondrous.sns.upcoming_shows.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.BindableRecyclerAdapter;
import com.meetme.util.android.recyclerview.RecyclerViewHolder;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.UpcomingShow;

import java.util.ArrayList;

public class UpcomingShowsAdapter extends BindableRecyclerAdapter {

    // Header layout view type.
    private static final int HEADER_VIEW_TYPE = 1;
    // Normal view type.
    private static final int ITEM_VIEW_TYPE = 2;

    /**
     * Shared by every holder this adapter creates.
     */
    public final SnsImageLoader imageLoader;
    public final OnUpcomingShowsItemListener itemListener;
    public final String currentUserId;

    public UpcomingShowsAdapter(String currentUserId, @NonNull SnsImageLoader imageLoader,
            @NonNull OnUpcomingShowsItemListener itemListener) {
        super(new ArrayList<UpcomingShow>());
        this.currentUserId = currentUserId;
        this.imageLoader = imageLoader;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public UpcomingShowsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Types come only from getItemViewType, so the default branch is reached only if that
        // method and this switch fall out of step.
        switch (viewType) {
            case HEADER_VIEW_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sns_upcoming_shows_header, parent, false);
                break;
            case ITEM_VIEW_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sns_upcoming_shows_item, parent, false);
                return new UpcomingShowsItemViewHolder(itemView, imageLoader, currentUserId, itemListener);
            default:
                throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        // Reached only from the header case, because the item case returns early and unknown types
        // throw.
        return new UpcomingShowsHeaderViewHolder(itemView, imageLoader);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UpcomingShowsViewHolder upcomingShowsHolder = (UpcomingShowsViewHolder) holder;

        // No offset is applied between adapter positions and list indexes, so the header at
        // position 0 is also bound to the list's element 0.
        final UpcomingShow upcomingShow = (UpcomingShow) getItem(position);
        upcomingShowsHolder.bind(upcomingShow, position);
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;
        // Only position 0 is the header: a list of 5 elements gives one header row and show rows
        // at positions 1 to 4.
        switch (position) {
            case 0:
                itemType = HEADER_VIEW_TYPE;
                break;
            default:
                itemType = ITEM_VIEW_TYPE;
        }
        return itemType;
    }
}
