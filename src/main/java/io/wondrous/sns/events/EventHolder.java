/*
 * View holder for one event tile. bind stores the event and shows either a bundled feedback banner
 * or an image loaded at the configured size. A click anywhere on the item view forwards the stored
 * event to the listener.
 */
package io.wondrous.sns.events;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsEvent;

public class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final int imageSize;

    @NonNull
    @VisibleForTesting
    public final ImageView imageView;

    @Nullable
    public SnsEvent event;

    @NonNull
    public final SnsImageLoader imageLoader;

    @Nullable
    public final EventsAdapter.OnEventClickedListener listener;

    public EventHolder(View itemView, @NonNull SnsImageLoader imageLoader, @Nullable EventsAdapter.OnEventClickedListener listener, int imageSize) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.listener = listener;
        this.imageView = itemView.findViewById(R.id.event_image);
        // The holder itself listens for clicks on the whole item view, not just the image.
        itemView.setOnClickListener(this);
        this.imageSize = imageSize;
    }

    public void bind(@NonNull SnsEvent event) {
        this.event = event;
        // Events of type "feedback" show a local drawable and skip the image loader.
        if ("feedback".equals(event.getEventType())) {
            imageView.setImageDrawable(imageView.getResources().getDrawable(R.drawable.sns_feedback_banner));
        } else {
            imageLoader.loadImage(this.event.getNameAt(imageSize), imageView, SnsImageLoader.Options.DEFAULT);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener, clicks do nothing.
        if (event != null && listener != null) {
            listener.onEventClicked(event);
        }
    }
}
