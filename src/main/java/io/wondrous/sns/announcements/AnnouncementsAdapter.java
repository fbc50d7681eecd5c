/*
 * Feeds an endlessly looping announcement carousel. With two or more items, the adapter shows a
 * copy of the last item in front and a copy of the first item at the end. ReboundingScrollListener
 * then jumps to the matching real position once scrolling stops on a copy. getDataPosition
 * converts adapter positions to list indices, and AnnouncementItemDecoration relies on the same
 * conversion. Attaching sets the start position, installs the listener and configures auto paging;
 * detaching removes the listener. The listener and imageSize are read when holders are created, so
 * later changes only reach new holders.
 */
package io.wondrous.sns.announcements;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.RecyclerViews;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsAnnouncementItem;
import io.wondrous.sns.ui.views.AutoPagingLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementsAdapter extends RecyclerView.Adapter {

    public interface OnAnnouncementItemClickedListener {
        void onAnnouncementClicked(@NonNull SnsAnnouncementItem item);
    }

    /**
     * Fires only when scrolling comes to rest, so the jump from a duplicate to its real twin is
     * not visible mid-fling.
     */
    public static class ReboundingScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                final int position = RecyclerViews.findFirstVisiblePosition(lm);
                final int count = recyclerView.getAdapter().getItemCount();
                if (count <= 1) {
                    // No extra items to rebound from
                    return;
                }

                // With 3 items the count is 5: resting on 0, the copy of the last item, jumps to
                // 3; resting on 4, the copy of the first item, jumps to 1.
                if (position == 0) {
                    recyclerView.scrollToPosition(count - 2);
                } else if (position >= count - 1) {
                    recyclerView.scrollToPosition(1);
                }
            }
        }
    }

    /**
     * The real announcements; adapter positions wrap around this list.
     */
    public final List<SnsAnnouncementItem> items;
    /**
     * Only read in onAttachedToRecyclerView; zero or below stops auto paging.
     */
    public long autoPagingInterval;

    @Nullable
    public RecyclerView.OnScrollListener scrollListener;

    @Nullable
    public OnAnnouncementItemClickedListener listener;

    @NonNull
    public final SnsImageLoader imageLoader;

    public int imageSize;

    public AnnouncementsAdapter(@NonNull SnsImageLoader imageLoader, int imageSize) {
        this.items = new ArrayList<>();
        this.imageLoader = imageLoader;
        this.imageSize = imageSize;
    }

    /**
     * With 3 items, position 0 maps to 2, positions 1 to 3 map to 0 to 2, and position 4 maps to
     * 0. A single item has count 1, so position 0 maps to index 0.
     */
    public int getDataPosition(int position) {
        if (position == 0) {
            // Rebound scroll listener will snap and then scroll to here
            // Here we return the last valid index since it will
            // only have 1 extra item on the front past the count
            return items.size() - 1;
        } else if (position > items.size()) {
            // Rebound scroll listener will snap and then scroll to here
            return 0;
        } else {
            // Subtract one since we have one extra item in front
            return position - 1;
        }
    }

    @Override
    public int getItemCount() {
        // A single item gets no duplicates, so it cannot loop.
        if (items.isEmpty()) {
            return 0;
        } else if (items.size() == 1){
            return 1;
        } else {
            // Add two since we want to dupe both the first
            // and last item in order to smoothly get back
            // to the other side
            return items.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, and onCreateViewHolder inflates it
        // directly.
        return R.layout.sns_announcement_item;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        // Start on the first real item, past the leading duplicate
        if (items.size() > 1) {
            lm.scrollToPosition(1);
        }

        scrollListener = new ReboundingScrollListener();
        recyclerView.addOnScrollListener(scrollListener);

        if (lm instanceof AutoPagingLinearLayoutManager) {
            // The interval is pushed into the layout manager before starting or stopping, so it
            // takes effect on this attach.
            AutoPagingLinearLayoutManager talm = (AutoPagingLinearLayoutManager) lm;
            talm.autoPagingInterval = autoPagingInterval;
            if (autoPagingInterval <= 0L) {
                talm.stopAutoPaging();
            } else if (talm.isAttachedToWindow()) {
                talm.startAutoPaging();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnnouncementItemHolder aih = (AnnouncementItemHolder) holder;
        // From here on, position is an index into items, not an adapter position.
        position = this.getDataPosition(position);
        aih.item = items.get(position);

        // Feedback announcements use a bundled banner drawable instead of loading an image URL.
        if ("feedback".equals(aih.item.getType())) {
            aih.imageView.setImageDrawable(aih.imageView.getResources().getDrawable(R.drawable.sns_feedback_banner));
        } else {
            aih.imageLoader.loadImage(aih.item.getImageUrl(aih.imageSize), aih.imageView, SnsImageLoader.Options.DEFAULT_ROUND_CROP);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // The current listener and imageSize are captured per holder at creation time.
        return new AnnouncementItemHolder(view, this.imageLoader, this.listener, this.imageSize);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The null check makes a second detach a no-op, and clearing the field lets a later attach
        // install a fresh listener.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

}
