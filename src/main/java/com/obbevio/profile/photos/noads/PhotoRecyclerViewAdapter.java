/*
 * Recycler adapter that shows each cursor row as a full photo page, passing the shared image
 * loader and photo listener to every view holder it creates.
 */
package com.obbevio.profile.photos.noads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.recycler.adapter.RecyclerCursorAdapterHolderBridge;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;
import com.obbevio.util.ViewUtils;

public class PhotoRecyclerViewAdapter extends
        RecyclerCursorAdapterHolderBridge<CursorViewHolderAdapterBridge> {
    public final TaggedImageLoader imageLoader;
    public PhotoDetailView.PhotoListener photoListener;

    public PhotoRecyclerViewAdapter(TaggedImageLoader imageLoader,
                                    PhotoDetailView.PhotoListener photoListener) {
        this.imageLoader = imageLoader;
        this.photoListener = photoListener;
        // The base adapter receives these three column names through setChangeProjection before
        // any cursor is bound.
        setChangeProjection("_id", "num_likes", "caption");
    }

    public int getPhotoCount() {
        return getItemCount();
    }

    @NonNull
    @Override
    public CursorViewHolderAdapterBridge onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {
        // The view type is ignored: every row inflates photo_detail_view, whose root must be a
        // PhotoDetailView or the cast throws ClassCastException.
        PhotoDetailView view = (PhotoDetailView) ViewUtils
                .inflate(parent.getContext(), R.layout.photo_detail_view, parent);
        return new PhotoViewHolder(view, photoListener, imageLoader);
    }
}
