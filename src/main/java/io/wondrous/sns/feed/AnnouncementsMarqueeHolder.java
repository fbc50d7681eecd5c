/*
 * Wires up the announcements marquee inside an inflated view. It looks up the list by id and
 * builds an AnnouncementsAdapter from the image loader and the auto-paging interval. It then makes
 * the list snap page by page and adds an indicator decoration coloured from the inactive and
 * active colour resources, with a fixed pixel height. The list and the adapter are exposed to the
 * caller as final public fields.
 */
package io.wondrous.sns.feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.announcements.AnnouncementItemDecoration;
import io.wondrous.sns.announcements.AnnouncementsAdapter;
import io.wondrous.sns.core.R;

public class AnnouncementsMarqueeHolder {
    public final RecyclerView recyclerView;
    public final AnnouncementsAdapter adapter;

    public AnnouncementsMarqueeHolder(View view, @NonNull SnsImageLoader imageLoader, int autoPagerMs) {
        recyclerView = view.findViewById(R.id.sns_announcements_list);
        adapter = new AnnouncementsAdapter(imageLoader, autoPagerMs);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper settles each scroll on a single item, which gives the list pager-like
        // movement.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new AnnouncementItemDecoration(
                ContextCompat.getColor(view.getContext(), R.color.sns_announcements_marquee_indicator_inactive),
                ContextCompat.getColor(view.getContext(), R.color.sns_announcements_marquee_indicator_active),
                view.getResources().getDimensionPixelSize(R.dimen.sns_announcements_marquee_indicator_height)));
    }
}
