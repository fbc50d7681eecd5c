package io.wondrous.sns.marquee;

import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.ItemViewHolder;
import io.wondrous.sns.data.model.VideoItem;

/**
 * A broadcast tile of the marquee's "view all" list: a tap tells the listener which broadcast was
 * picked.
 */
public final class MarqueeViewAllViewHolder extends ItemViewHolder<VideoItem> {

    /** Told which broadcast of the list was picked. */
    public interface Listener {
        void onItemSelected(@NonNull VideoItem item);
    }

    public final Listener listener;

    public MarqueeViewAllViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new MarqueeClickListener(this, 3));
    }
}
