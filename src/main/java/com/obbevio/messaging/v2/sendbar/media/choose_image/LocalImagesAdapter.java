/*
 * Shows local gallery images in a RecyclerView and keeps at most one of them selected. selectedUri
 * is the single record of the choice. Each item's check mark is derived from it in
 * updateSelection, on bind and on reattach, and clicks change it through selectUri, which also
 * reports the new value to the listener. imageLoader and listener are public fields that must be
 * set before items are created and clicked. recyclerView is filled in when the adapter is
 * attached.
 */
package com.obbevio.messaging.v2.sendbar.media.choose_image;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.MediaImage;
import com.obbevio.recycler.BindableViewHolder;
import com.obbevio.recycler.RecyclerItemAdapter;
import com.obbevio.util.ViewUtils;

public class LocalImagesAdapter extends RecyclerItemAdapter<MediaImage> implements View.OnClickListener {

    public TaggedImageLoader imageLoader;
    public Listener listener;

    public RecyclerView recyclerView;
    /**
     * Null means nothing is selected.
     */
    @Nullable public Uri selectedUri;

    public interface Listener {
        void onUriSelected(@Nullable Uri uri);
    }

    public LocalImagesAdapter(Context context) {
        super(context);
    }

    /**
     * Only children currently in the RecyclerView are unchecked here. Holders that are off screen
     * pick up the null selection through updateSelection when they are attached again. This needs
     * onAttachedToRecyclerView to have run first, because recyclerView is null until then.
     */
    public void clearSelection() {
        selectedUri = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childView = recyclerView.getChildAt(i);
            if (childView instanceof LocalImageView) {
                ((LocalImageView) childView).deselect();
            }
        }
    }

    public void selectUri(@Nullable Uri uri) {
        selectedUri = uri;
        // The listener is notified on every call, including with null for a deselection, so it
        // must be set beforehand.
        listener.onUriSelected(uri);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView parentRecyclerView) {
        super.onAttachedToRecyclerView(parentRecyclerView);
        recyclerView = parentRecyclerView;
    }

    @Override
    public void onClick(View v) {
        LocalImageView imageView = (LocalImageView) v;
        // The check mark's visibility serves as the view's selected state. Clicking a checked item
        // clears the selection and reports null. Clicking any other item first unchecks all
        // visible items, then checks this one and reports its URI, so at most one visible item
        // shows a check.
        boolean isSelected = imageView.checkView.getVisibility() == View.VISIBLE;
        if (isSelected) {
            imageView.deselect();
            selectUri(null);
        } else {
            clearSelection();
            ViewUtils.setViewVisible(imageView.checkView, true);
            selectUri(imageView.getLocalUri());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BindableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder may have been bound while a different URI was selected, so refreshing on attach
        // brings its check mark in line with selectedUri.
        ChooseImageViewHolder.refreshSelection((ChooseImageViewHolder) holder);
    }

    @Override
    public void onViewRecycled(@NonNull BindableViewHolder holder) {
        super.onViewRecycled(holder);
        LocalImageView localImageView = (LocalImageView) holder.itemView;
        // The loaded image is cleared from the view before the holder is reused for another
        // position.
        localImageView.imageLoader.clear(localImageView.imageView);
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LocalImageView imageView =
                (LocalImageView) ViewUtils.inflate(getContext(), R.layout.send_bar_choose_image_view_item,
                        parent);
        imageView.setImageLoader(imageLoader);
        // The adapter itself handles clicks for every item.
        imageView.setOnClickListener(this);
        return new ChooseImageViewHolder(imageView);
    }

    public class ChooseImageViewHolder extends BindableViewHolder {
        /** Keep around "copy" of local uri so item can be checked on rebind when recycled. */
        public Uri boundUri;

        public ChooseImageViewHolder(LocalImageView itemView) {
            super(itemView);
        }

        public static void refreshSelection(ChooseImageViewHolder holder) {
            holder.updateSelection();
        }

        public final void updateSelection() {
            LocalImageView imageView = (LocalImageView) itemView;
            // URIs are compared with equals, so a rebound holder is checked whenever its image is
            // the selected one, whatever state its view showed before.
            if (boundUri != null && boundUri.equals(selectedUri)) {
                ViewUtils.setViewVisible(imageView.checkView, true);
            } else {
                imageView.deselect();
            }
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            MediaImage photo = (MediaImage) getItem(position);
            // Both boundUri and the view's localUri are set from the item: onClick reads the
            // view's URI, while updateSelection reads the holder's.
            boundUri = photo.getMediaUri();
            LocalImageView imageView = (LocalImageView) itemView;
            imageView.localUri = boundUri;
            // Thumbnails skip the memory cache, and a failed load shows ic_photo_detail.
            imageView.imageLoader.load(boundUri)
                    .error(R.drawable.ic_photo_detail)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(imageView.imageView);

            // The check mark must follow selectedUri after each bind, because a reused view may
            // still show the previous item's state.
            updateSelection();
        }
    }
}
