/*
 * RecyclerView adapter over a photos cursor that shows each row as one image in the photo header.
 * Each view holder keeps a PhotosAdapter.PhotoDataItem filled from its bound cursor row. A click
 * passes that item's photo and position to the OnPhotoClickListener given to the constructor.
 */
package com.obbevio.photos;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;
import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.recycler.viewholder.CursorViewHolder;

public class PhotoHeaderAdapter extends RecyclerCursorAdapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final TaggedImageLoader imageLoader;
    public final OnPhotoClickListener listener;

    public PhotoHeaderAdapter(
            Context context,
            TaggedImageLoader imageLoader,
            OnPhotoClickListener listener
    ) {
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    /**
     * Inflates the item layout without attaching it to the parent. The layout's root must be an
     * ImageView, or the cast fails with a ClassCastException.
     */
    @NonNull
    public PhotoHeaderAdapter.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        ImageView view = (ImageView) inflater.inflate(R.layout.photo_header_item, parent, false);
        return new PhotoHeaderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        PhotoHeaderAdapter.ViewHolder holder = (PhotoHeaderAdapter.ViewHolder) viewHolder;
        ((ImageView) holder.view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The holder's data item is refreshed from this row first, so a later click reports this
        // row's photo and position.
        holder.holder.from(cursor);
        Photo photo = PhotoCursorMapper.fromCursor(cursor);
        // Loads the large image from the photo's template URL, using the same placeholder drawable
        // while loading and on error.
        imageLoader.load(ImageSizeType.LARGE, photo.templateUrl())
                   .placeholder(R.drawable.ic_image_placeholder_96px)
                   .error(R.drawable.ic_image_placeholder_96px)
                   .centerCrop()
                   .into((ImageView) holder.view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public class ViewHolder extends CursorViewHolder<ImageView, PhotosAdapter.PhotoDataItem> {
        public ViewHolder(ImageView view) {
            super(view, new PhotosAdapter.PhotoDataItem());
            // The holder is its own click listener; its onClick receives the holder's data item
            // along with the view.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view, PhotosAdapter.PhotoDataItem dataHolder) {
            openPhoto(dataHolder);
        }

        public void openPhoto(PhotosAdapter.PhotoDataItem dataHolder) {
            listener.onPhotoClick(dataHolder.photo, dataHolder.position);
        }
    }

    /**
     * Receives the clicked photo and the position stored in the holder's data item.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(Photo photo, int ordinalPosition);
    }
}
