/*
 * View holder that binds one photo cursor row onto a PhotoDetailView. It fills the shared data
 * item and maps the row to a Photo. It then sets the caption, the likes text and its visibility,
 * and the like button's state and visibility, and starts the full-screen image load. The photo
 * listener is attached once in the constructor, so rebinding does not change it.
 */
package com.obbevio.profile.photos.noads;

import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.photos.PhotosAdapter;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;

public class PhotoViewHolder extends
        CursorViewHolderAdapterBridge<PhotoDetailView, PhotosAdapter.PhotoDataItem> {
    public final TaggedImageLoader imageLoader;
    // Typed as the page view: the base class keeps its view through a raw type.
    public final PhotoDetailView view;

    public PhotoViewHolder(PhotoDetailView view, PhotoDetailView.PhotoListener listener,
                           TaggedImageLoader imageLoader) {
        super(view, new PhotosAdapter.PhotoDataItem());
        this.imageLoader = imageLoader;
        this.view = view;
        view.setPhotoListener(listener);
    }

    @Override
    public void bindCursor(Cursor cursor) {
        // The base class's data item is refreshed from the same row before the view fields below
        // are set.
        holder.from(cursor);

        Photo photo = PhotoCursorMapper.fromCursor(cursor);
        // The caption is HTML and is cleared when it is empty.
        if (!TextUtils.isEmpty(photo.getCaption())) {
            view.captionView.setExpandableText(Html.fromHtml(photo.getCaption()), 100, 5, true);
        } else {
            view.captionView.setExpandableText(Html.fromHtml(""), 100, 5, true);
        }
        // The plural form is chosen by the like count, which is also formatted into the text.
        view.likesCountView.setText(view.getResources()
                .getQuantityString(R.plurals.likes, photo.getNumLikes(), photo.getNumLikes()));
        view.likesCountView.setVisibility(photo.getNumLikes() > 0 ? View.VISIBLE : View.GONE);
        view.likeButton.setSelected(photo.isLikedByViewer());
        view.overlayView.setVisibility(View.VISIBLE);
        // Liking is only offered for public photos that have an upload date
        int likeVisibility = !photo.isPrivate() && photo.getDateAdded() != 0L ? View.VISIBLE : View.GONE;
        view.likeButton.setVisibility(likeVisibility);
        view.overlayView.setVisibility(View.VISIBLE);
        // The image comes from the photo's template URL at the full-screen size type and is fitted
        // into photoView.
        imageLoader.load(ImageSizeType.FULLSCREEN, photo.templateUrl())
                .skipMemoryCache(true)
                .fitCenter()
                .autoFit(true)
                .into(view.photoView);
    }
}
