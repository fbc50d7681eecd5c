package io.wondrous.sns.upcoming_shows.adapter;

import io.wondrous.sns.data.model.UpcomingShow;

/**
 * Told when a show row is tapped or its follow toggle is.
 */
public interface OnUpcomingShowsItemListener {

    void onItemClick(UpcomingShow show);

    void toggleFollow(UpcomingShow show);
}
