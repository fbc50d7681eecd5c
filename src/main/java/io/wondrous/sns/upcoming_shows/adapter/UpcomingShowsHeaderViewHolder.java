package io.wondrous.sns.upcoming_shows.adapter;

import android.view.View;

import io.wondrous.sns.SnsImageLoader;

/**
 * The header row at the top of the list; it shows its layout as it is.
 */
public class UpcomingShowsHeaderViewHolder extends UpcomingShowsViewHolder {

    public UpcomingShowsHeaderViewHolder(View itemView, SnsImageLoader imageLoader) {
        super(itemView, imageLoader);
    }
}
