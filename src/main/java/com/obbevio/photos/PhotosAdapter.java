/*
 * Backs a photo grid with cursor rows, showing each row either as a loaded photo or as an
 * add-photo tile. getItemViewType picks the view type from the row's first column, and
 * onCreateViewHolder inflates the matching layout. Both holder types get the same click listener
 * and their own fresh PhotoDataItem. Image holders are inner classes so that bindCursor can reach
 * the adapter's imageLoader.
 */
package com.obbevio.photos;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.adapter.RecyclerCursorAdapterHolderBridge;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;
import com.obbevio.recycler.viewholder.OnDataItemClickListener;
import com.obbevio.util.ViewUtils;

public class PhotosAdapter extends RecyclerCursorAdapterHolderBridge {

  /**
   * View type constants; onCreateViewHolder treats any value other than IMAGE_TYPE as a
   * placeholder.
   */
  private static final int PLACEHOLDER_TYPE = 0;
  private static final int IMAGE_TYPE = 1;

  public final TaggedImageLoader imageLoader;
  public final OnDataItemClickListener<PhotoDataItem> itemClickListener;

  public PhotosAdapter(
      TaggedImageLoader imageLoader,
      OnDataItemClickListener<PhotoDataItem> itemClickListener) {
    this.imageLoader = imageLoader;
    this.itemClickListener = itemClickListener;
  }

  @Override
  public int getItemViewType(int position) {
    Cursor cursor = getCursor();
    // If the cursor cannot move to the position, the row also falls through to PLACEHOLDER_TYPE.
    if (cursor.moveToPosition(position)) {
      // A photo id of "-1" marks the add-photo placeholder row.
      if (!"-1".equals(cursor.getString(0))) {
        return IMAGE_TYPE;
      }
    }
    return PLACEHOLDER_TYPE;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    CursorViewHolderAdapterBridge viewHolder;
    if (viewType == IMAGE_TYPE) {
      viewHolder = new ImageViewHolder(ViewUtils.inflate(context, R.layout.photos_photo_item), itemClickListener);
    } else {
      viewHolder = new PlaceholderViewHolder(
          ViewUtils.inflate(context, R.layout.photos_add_photo_item), itemClickListener);
    }
    return viewHolder;
  }

  public static class PlaceholderViewHolder extends CursorViewHolderAdapterBridge<View, PhotoDataItem> {

    public PlaceholderViewHolder(View itemView, OnDataItemClickListener<PhotoDataItem> itemClickListener) {
      super(itemView, itemClickListener, new PhotoDataItem());
    }
  }

  /**
   * Not static, so bindCursor can use the enclosing adapter's imageLoader; each holder therefore
   * keeps a reference to its adapter.
   */
  public class ImageViewHolder extends CursorViewHolderAdapterBridge<View, PhotoDataItem> {

    public final ImageView photoView;

    public ImageViewHolder(View itemView, OnDataItemClickListener<PhotoDataItem> itemClickListener) {
      super(itemView, itemClickListener, new PhotoDataItem());
      photoView = itemView.findViewById(R.id.photo_grid_photo_view);
    }

    @Override
    public void bindCursor(Cursor cursor) {
      // The item is filled from the current row first, so the photo read next belongs to this row
      // and not to the holder's previous binding.
      holder.from(cursor);
      // The cast holds because the constructor handed the base class a PhotoDataItem.
      Photo photo = ((PhotoDataItem) holder).photo;
      imageLoader.load(ImageSizeType.NORMAL, photo.templateUrl())
          .into(photoView);
    }
  }

  /**
   * Per-holder snapshot of one cursor row: its position and the Photo mapped from it. from
   * overwrites both on every call, so one instance is reused across rebinds.
   */
  public static class PhotoDataItem implements CursorDataHolder {

    public Photo photo;
    public int position;

    @Override
    public void from(Cursor cursor) {
      position = cursor.getPosition();
      photo = PhotoCursorMapper.fromCursor(cursor);
    }
  }
}
