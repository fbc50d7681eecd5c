package io.wondrous.sns.upcoming_shows.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.SnsImageLoader;

/**
 * A row of the upcoming shows list; rows load their images with {@link #imageLoader}.
 */
public abstract class UpcomingShowsViewHolder extends RecyclerView.ViewHolder {

    public final SnsImageLoader imageLoader;

    public UpcomingShowsViewHolder(View itemView, SnsImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
    }

    /**
     * Shows the item of the given position; the base row shows nothing of it.
     */
    public void bind(Object object, int position) {
    }
}
