/*
 * Extends the photo adapter so that cursor rows without a template URL render as MREC ad cells
 * backed by a shared LocalMrecPool. getItemViewType tags photo rows with -1 and every other row
 * with its own position. onCreateViewHolder uses that tag to build either a normal photo holder or
 * a GalleryAdViewHolder bound to the pool. clearCursor releases both the cursor and the pool.
 */
package com.obbevio.profile.photos.ads;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.ads.pool.LocalMrecPool;
import com.obbevio.ads.pool.MrecAdContainerView;
import com.obbevio.cursor.ShiftableCursor;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.profile.photos.noads.PhotoDetailView;
import com.obbevio.profile.photos.noads.PhotoRecyclerViewAdapter;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;
import com.obbevio.util.ViewUtils;

public class AdAwarePhotoRecyclerViewAdapter extends PhotoRecyclerViewAdapter {

  public final LocalMrecPool adPool;

  public final GalleryAdViewHolder.AdNavigationListener navigationListener;

  public AdAwarePhotoRecyclerViewAdapter(
    TaggedImageLoader imageLoader,
    PhotoDetailView.PhotoListener photoListener,
    GalleryAdViewHolder.AdNavigationListener navigationListener,
    LocalMrecPool adPool) {

    super(imageLoader, photoListener);
    this.adPool = adPool;
    this.navigationListener = navigationListener;
  }

  @Override
  public void clearCursor() {
    if (getCursor() != null) {
      swapCursor(null);
    }
    adPool.destroy();
  }

  @Override
  public int getPhotoCount() {
    // For a ShiftableCursor the count comes from its placer rather than getCount, so it can differ
    // from getItemCount, which counts every cursor row.
    Cursor cursor = getCursor();
    if (cursor != null) {
      if (cursor instanceof ShiftableCursor) {
        return ((ShiftableCursor) getCursor()).placer.getOriginalCount();
      } else {
        return cursor.getCount();
      }
    }
    return 0;
  }

  @NonNull
  @Override
  public CursorViewHolderAdapterBridge onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // Any value other than -1 is an ad row's position.
    if (viewType == -1) {
      return super.onCreateViewHolder(parent, viewType);
    }

    MrecAdContainerView adView = (MrecAdContainerView)
      ViewUtils.inflate(parent.getContext(), R.layout.profile_photo_gallery_ad_state_view, parent);
    adView.bindPool(adPool, false);
    return new GalleryAdViewHolder(this, adView, navigationListener);
  }

  @Override
  public int getItemCount() {
    return getCursor() != null ? getCursor().getCount() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    Cursor c = getCursor();
    // Needs a non-null cursor; RecyclerView only asks for positions below getItemCount, which is
    // zero without one.
    c.moveToPosition(position);

    // Using the position as the type gives each ad row its own holder pool, so an ad holder is
    // reused only at the same position. For example, photos at rows 0 and 1 and an empty URL at
    // row 2 give types -1, -1 and 2.
    return !TextUtils.isEmpty(PhotoCursorMapper.fromCursor(c).templateUrl()) ? -1
      : position;
  }
}
