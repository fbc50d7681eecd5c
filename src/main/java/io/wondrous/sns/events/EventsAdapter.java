package io.wondrous.sns.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.RecyclerViews;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsEvent;
import io.wondrous.sns.ui.views.AutoPagingLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventHolder> {

    public final List<SnsEvent> events = new ArrayList<>();

    @Nullable
    public OnEventClickedListener listener;

    @Nullable
    public RecyclerView.OnScrollListener scrollListener;

    @NonNull
    public final SnsImageLoader imageLoader;

    public int imageSize;

    public EventsAdapter(@NonNull SnsImageLoader imageLoader, int imageSize) {
        this.imageLoader = imageLoader;
        this.imageSize = imageSize;
    }

    public void setOnEventClickedListener(@Nullable OnEventClickedListener listener) {
        this.listener = listener;
    }

    public void addEvents(@NonNull List<SnsEvent> newEvents) {
        // Must be read before addAll, because getItemCount depends on the size of events.
        int previousCount = getItemCount();
        int newItemsSize = newEvents.size();

        events.addAll(newEvents);

        // Going from one event to several adds both wrap items. For example, 1 event plus 2 new
        // ones: insert the leading item at 0, then 2 events plus the trailing item at positions 2
        // to 4, giving a count of 5.
        if (previousCount == 1) {
            // A single event now gets its extra items at both ends
            notifyItemRangeInserted(0, 1);
            previousCount++;
            newItemsSize++;
        } else if (previousCount > 1) {
            // Insert before the trailing extra item
            previousCount--;
        } else if (events.size() > 1) {
            // Several events added to an empty list also get both extra items
            newItemsSize += 2;
        }
        notifyItemRangeInserted(previousCount, newItemsSize);
    }

    public int getEventCount() {
        return events.size();
    }

    public boolean isEmpty() {
        return events.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Item count is 0 for no events and 1 for a single event, which gets no wrap items. For n
        // > 1 it is n + 2.
        if (events.isEmpty()) {
            return 0;
        }
        if (events.size() == 1) {
            return 1;
        }

        // Add two while we have events so we have an extra item at each end
        return events.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.sns_event_item;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager linearLayoutManager = recyclerView.getLayoutManager();

        if (events.size() > 1) {
            // Start on the first real event so the leading wrap item, which shows the last event,
            // stays off-screen to the left.
            linearLayoutManager.scrollToPosition(1);
        }

        // A new listener is added on every attach. onDetachedFromRecyclerView removes it, so
        // repeated attaches do not stack listeners.
        scrollListener = new ReboundingScrollListener();
        recyclerView.addOnScrollListener(scrollListener);

        // lastEventId is passed on only here, so setLastEventId after attaching does not reach the
        // layout manager.
        if (linearLayoutManager instanceof AutoPagingLinearLayoutManager) {
            ((AutoPagingLinearLayoutManager) linearLayoutManager).setLastEventId(lastEventId);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Guards against a detach with no prior attach, or a repeated detach.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    public long lastEventId;

    public void setLastEventId(long lastEventId) {
        this.lastEventId = lastEventId;
    }

    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType and is inflated directly. The listener is
        // captured now, so holders created before setOnEventClickedListener keep the older value.
        return new EventHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(viewType, parent, false),
                imageLoader,
                listener,
                imageSize
        );
    }

    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        SnsEvent event = events.get(getEventIndex(position));
        holder.bind(event);
    }

    /**
     * Maps adapter positions to event indexes. With 3 events (count 5), positions 0 to 4 map to 2,
     * 0, 1, 2, 0. With one event, position 0 maps to index 0.
     */
    public int getEventIndex(int position) {
        if (position == 0) {
            // First position (off-screen to left) needs to display the last item
            return getEventCount() - 1;
        } else if (position > events.size()) {
            // Items after the end of the list get displayed as the first item (for cycle)
            return 0;
        }
        return position - 1;
    }

    /**
     * Given the configuration of {@link #getItemCount}, there is an extra item
     * at both ends of the event list. This listener bounces from the first position
     * to just before the end and from the last position to just after the beginning.
     */
    private static class ReboundingScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Jumps happen only once scrolling has stopped, so they do not interrupt a drag or a
            // fling.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            int position = RecyclerViews.findFirstVisibleItemPosition(recyclerView);
            int itemCount = recyclerView.getAdapter().getItemCount();
            if (itemCount <= 1) {
                // No extra items to rebound from
                return;
            }
            // With 3 events (count 5): resting on 0 jumps to 3, the same last event. Resting on 4
            // jumps to 1, the same first event.
            if (position == 0) {
                // Go to position before the end
                recyclerView.scrollToPosition(itemCount - 2);
            } else if (position >= itemCount - 1) {
                // Go to position 1 after the beginning
                recyclerView.scrollToPosition(1);
            }
        }
    }

    public interface OnEventClickedListener {
        /**
         * Called when an event item has been clicked
         * @param event The clicked event
         */
        void onEventClicked(@NonNull SnsEvent event);
    }
}
