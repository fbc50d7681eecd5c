/*
 * Binds media cursor rows to image tiles: each row becomes a MediaImage, its image is loaded into
 * the tile, and taps on the image go to the item click listener. In selection mode, a toggle shows
 * whether the image's id is in the shared selectedIds set and reports each tap to the toggle
 * listener; otherwise the toggle is hidden. The adapter only reads selectedIds, so the owner must
 * update that set in its toggle callback for the checks to survive rebinding.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.obbevio.R;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;
import com.obbevio.model.MediaImage;
import com.obbevio.util.ViewHolder;

import java.util.Set;

/**
 * Adapter that shows media images and lets the user select them.
 */
public class MediaImagesAdapter extends SimpleCursorAdapter {

    public final TaggedImageLoader imageLoader;
    public final Set<String> selectedIds;
    public final OnItemClickListener itemClickListener;
    public final OnToggleListener toggleListener;
    public final boolean selectionMode;

    public MediaImagesAdapter(Context context,
                              TaggedImageLoader imageLoader,
                              Set<String> selectedIds,
                              OnItemClickListener itemClickListener,
                              OnToggleListener toggleListener,
                              boolean selectionMode) {
        // Empty from and to arrays turn off SimpleCursorAdapter's column binding, leaving all
        // binding to bindView, and the cursor is supplied later.
        super(context, R.layout.media_images_item, null, new String[0], new int[0], 0);
        this.imageLoader = imageLoader;
        this.selectedIds = selectedIds;
        this.itemClickListener = itemClickListener;
        this.toggleListener = toggleListener;
        this.selectionMode = selectionMode;
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        final MediaImage mediaImage = MediaImage.fromCursor(cursor);

        ImageView photoImageView = ViewHolder.findViewCached(view, R.id.photo);
        final ToggleButton toggleButton = ViewHolder.findViewCached(view, R.id.toggle);

        if (selectionMode) {
            // The checked state is restored from selectedIds on every bind because toggle views
            // are recycled between rows.
            toggleButton.setChecked(selectedIds.contains(mediaImage.getId()));
            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked is read inside the click handler, after the ToggleButton has
                    // already flipped its own state, so it gives the new selection value.
                    toggleListener.onToggle(toggleButton.isChecked(), mediaImage);
                }
            });
        } else {
            // selectionMode is final for the adapter, so every row takes the same branch and the
            // toggle never needs to be made visible again here.
            toggleButton.setVisibility(View.GONE);
        }

        imageLoader.load(mediaImage.getMediaUri())
                   .placeholder(R.drawable.ic_photo_detail)
                   .error(R.drawable.ic_photo_detail)
                   .diskCacheStrategy(TaggedImageRequestBuilder.Strategy.RESOURCE)
                   .into(photoImageView);

        // The listener captures the MediaImage of the current bind and is replaced on each bind,
        // so a recycled view reports the row it now shows.
        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, mediaImage);
            }
        });

    }

    public interface OnItemClickListener {

        void onItemClick(View view, MediaImage mediaImage);
    }

    public interface OnToggleListener {

        void onToggle(boolean isSelected, MediaImage mediaImage);
    }
}
