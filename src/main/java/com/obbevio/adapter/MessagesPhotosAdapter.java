/*
 * RecyclerView adapter for a strip of message photos, where each item view is a single ImageView
 * inflated from messages_photo_view. Taps are forwarded to the listener with the adapter position.
 * photos and listener are public fields that the owner sets.
 */
package com.obbevio.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.util.ViewUtils;

import java.util.List;

public class MessagesPhotosAdapter extends RecyclerView.Adapter {

    public interface ImageViewClickListener{
        void onImageViewClick(int pos);
    }

    public List<Photo> photos;
    public ImageViewClickListener listener;

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        // The layout's root must be an ImageView, since the inflated view is cast to one.
        ImageView view = (ImageView) ViewUtils.inflate(parent.getContext(),
                R.layout.messages_photo_view, parent);
        return new MessagesPhotosAdapter.ViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ImageView imageView = (ImageView) ((ViewHolder) holder).itemView;
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    /**
     * An inner, non-static class, so the click lambda can read the adapter's photos and listener
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at creation, because the
                // holder is rebound to different items.
                int position = getAdapterPosition();

                // Clicks that arrive during layout changes (NO_POSITION), or for positions past
                // the current list, are dropped; photos and listener must be non-null by then.
                if(position != RecyclerView.NO_POSITION && position < photos.size()) {
                    listener.onImageViewClick(position);
                }

            });
        }
    }
}
