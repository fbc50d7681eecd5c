/*
 * Holds the image view for one announcement row and forwards taps on the whole row to the click
 * listener, together with the item last bound to it. AnnouncementsAdapter sets item and loads the
 * image in onBindViewHolder, using this holder's imageLoader and imageSize.
 */
package io.wondrous.sns.announcements;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsAnnouncementItem;

public class AnnouncementItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Nullable
    public SnsAnnouncementItem item;

    @NonNull
    @VisibleForTesting
    public final ImageView imageView;

    @NonNull
    public final SnsImageLoader imageLoader;
    public final int imageSize;

    @Nullable
    public final AnnouncementsAdapter.OnAnnouncementItemClickedListener listener;

    public AnnouncementItemHolder(
            View itemView,
            @NonNull SnsImageLoader imageLoader,
            @Nullable AnnouncementsAdapter.OnAnnouncementItemClickedListener listener,
            int imageSize
    ) {
        super(itemView);

        this.imageLoader = imageLoader;
        this.listener = listener;
        // The inflated row layout must contain a view with the announcement_image id.
        this.imageView = itemView.findViewById(R.id.announcement_image);
        itemView.setOnClickListener(this);
        this.imageSize = imageSize;
    }

    @Override
    public void onClick(View v) {
        // Taps before any bind, or with no listener, are ignored.
        if (item != null && listener != null) {
            this.listener.onAnnouncementClicked(item);
        }
    }
}
