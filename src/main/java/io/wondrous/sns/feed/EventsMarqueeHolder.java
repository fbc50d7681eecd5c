/*
 * Manages the events list of a feed item: the constructor finds the RecyclerView, makes it snap
 * one event at a time and adds an indicator decoration, bindEvents fills and attaches the adapter
 * once, and show and hide toggle visibility.
 */
package io.wondrous.sns.feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsEvent;
import io.wondrous.sns.events.EventsAdapter;
import io.wondrous.sns.events.EventsItemDecoration;

import java.util.List;

public class EventsMarqueeHolder {

    public final RecyclerView recyclerView;
    public final EventsAdapter adapter;

    public EventsMarqueeHolder(View itemView,
                               @NonNull SnsImageLoader imageLoader,
                               int maskResId) {
        recyclerView = itemView.findViewById(R.id.sns_events_list);
        adapter = new EventsAdapter(imageLoader, maskResId);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Inactive and active indicator colors and the indicator height in pixels are resolved
        // from the item view's resources.
        recyclerView.addItemDecoration(new EventsItemDecoration(
                ContextCompat.getColor(itemView.getContext(), R.color.sns_events_marquee_indicator_inactive),
                ContextCompat.getColor(itemView.getContext(), R.color.sns_events_marquee_indicator_active),
                itemView.getResources().getDimensionPixelSize(R.dimen.sns_events_marquee_indicator_height)
        ));
    }

    public void bindEvents(@NonNull List<SnsEvent> events, long savedEventId, @Nullable EventsAdapter.OnEventClickedListener eventClickedListener) {
        // Binds only once: after the adapter holds events, later calls change nothing, including a
        // new listener or saved id, and an empty list leaves the view without an adapter.
        if (adapter.isEmpty() && !events.isEmpty()) {
            adapter.setOnEventClickedListener(eventClickedListener);
            adapter.setLastEventId(savedEventId);
            adapter.addEvents(events);
            recyclerView.setAdapter(adapter);
        }
    }

    public void show() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        recyclerView.setVisibility(View.GONE);
    }
}
