/*
 * Backs the browse grid: each cursor row becomes a card view holder made by the injected factory,
 * and binding fills it from the cursor and then from cached photo data in photoDataById. When user
 * data is on, each bind reports the row's position and user id to the ViewHolderListener. For
 * multi-photo cards the adapter remembers which URL list it put into each holder's image flipper,
 * so onViewDetachedFromWindow can empty the flipper and onViewAttachedToWindow can refill it. It
 * also records the RecyclerView it is attached to, and gives every item the same view type and a
 * span of one.
 */
package com.obbevio.browse.grid.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup;
import com.obbevio.R;
import com.obbevio.browse.grid.adapter.viewholder.BrowseCardViewHolderV2;
import com.obbevio.browse.grid.adapter.viewholder.BrowseViewHolderFactory;
import com.obbevio.browse.grid.adapter.viewholder.BrowseViewHolderMvp;
import com.obbevio.model.UserPhotoData;
import com.obbevio.model.Users;
import com.obbevio.recycler.adapter.TaggedRecyclerAdapter;
import com.obbevio.recycler.decoration.GridItemDecoration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseAdapter extends TaggedRecyclerAdapter implements GridSpanSizeLookup {
  public boolean hasUserCursor;
  public boolean multiPhotoEnabled;
  public boolean userDataEnabled;
  public final boolean boostEnabled;
  /** Set by the browse grid before it asks for a user's photo data: the user's boost has run out. */
  public boolean boostExpired;

  /**
   * Per-user photo data keyed by user id and read on every bind; a row whose id has no entry keeps
   * whatever photo count its presenter already shows.
   */
  public Map<String, UserPhotoData> photoDataById = new HashMap<>();
  /**
   * Last multi-photo URL list given to each holder's flipper; an entry exists only while the
   * holder's current bind set more than one URL.
   */
  private final Map<RecyclerView.ViewHolder, List<String>> boundImageUrls = new HashMap<>();
  public BrowseViewHolderFactory viewHolderFactory;
  public int pageSize;

  public ViewHolderListener viewHolderListener;

  /** The list this adapter is attached to, null while detached. */
  public RecyclerView mRecyclerView;

  public BrowseAdapter(
    @NonNull Context context,
    @NonNull BrowseViewHolderFactory viewHolderFactory,
    boolean topTalentEnabled,
    boolean userDataEnabled,
    boolean multiPhotoEnabled,
    @NonNull ViewHolderListener viewHolderListener,
    int pageSize
  ) {
    super(context);
    this.viewHolderFactory = viewHolderFactory;
    this.boostEnabled = topTalentEnabled;
    this.userDataEnabled = userDataEnabled;
    this.multiPhotoEnabled = multiPhotoEnabled;
    this.viewHolderListener = viewHolderListener;
    this.pageSize = pageSize;

    setChangeProjection("_id", "can_send_message", "primary_connection_state");
  }

  @Override
  public void setupRecyclerView(RecyclerView recyclerView) {
    recyclerView.addItemDecoration(new GridItemDecoration(context, R.dimen.browse_grid_padding_outside_v2,
        R.dimen.browse_grid_padding_inside_v2));
  }

  @NonNull
  public BrowseViewHolderMvp createBrowseViewHolder(@NonNull ViewGroup viewGroup) {
    // The boost flag is pushed into each new presenter before any bind, because presenters such as
    // BrowseItemPresenterBase check it on every bind.
    BrowseViewHolderMvp viewHolder = viewHolderFactory.create(this, viewGroup);
    viewHolder.presenter.setBoostEnabled(boostEnabled);
    return viewHolder;
  }

  @Override
  public int getSpanSize(int position) {
    return 1;
  }

  /** RecyclerView **/

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView mRecyclerView) {
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
    BrowseViewHolderMvp viewHolder = (BrowseViewHolderMvp) holder;
    // Holders are recycled across rows, so the old row's URL list is dropped first; otherwise a
    // later re-attach could restore another user's photos when this row sets none.
    boundImageUrls.remove(holder);
    viewHolder.bindCursor(cursor);

    String userId = Users.getId(cursor);
    if (userDataEnabled) {
      if (userId != null) {
        // Called before the cache lookup, for each row with a non-null id whether or not its photo
        // data is cached; the position is the holder's adapter position.
        viewHolderListener.onViewHolderBound(viewHolder.getAdapterPosition(), userId);
      }
      if (photoDataById.containsKey(userId)) {
        UserPhotoData photoData = photoDataById.get(userId);
        // The cast requires the factory to build BrowseCardViewHolderV2 holders whenever
        // multi-photo is on.
        if(multiPhotoEnabled && photoData.getPhotoUrls().size() > 1) {
          List<String> images = photoData.getPhotoUrls();
          ((BrowseCardViewHolderV2) viewHolder).imageFlipper.setImageUrls(images);
          boundImageUrls.put(holder, images);
        }

        // Shows the URL count when the stated count is higher but fewer than three URLs arrived,
        // the URL count when it exceeds the stated count, and the stated count otherwise. Example:
        // count 5 with 2 URLs shows 2; count 5 with 4 URLs shows 5; count 1 with 3 URLs shows 3.
        if(photoData.getPhotoCount() > photoData.getPhotoUrls().size() && photoData.getPhotoUrls().size() < 3) {
          int photoCount = photoData.getPhotoUrls().size();
          viewHolder.presenter.setPhotoCount(photoCount);
        } else if(photoData.getPhotoUrls().size() > photoData.getPhotoCount()) {
          int photoCount = photoData.getPhotoUrls().size();
          viewHolder.presenter.setPhotoCount(photoCount);
        } else {
          int photoCount = photoData.getPhotoCount();
          viewHolder.presenter.setPhotoCount(photoCount);
        }
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
    // The switch value is the view type from getItemViewType, which is 6 for every row, so all
    // rows are built by createBrowseViewHolder.
    switch (position) {
      default:
        return createBrowseViewHolder(viewGroup);
    }
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView mRecyclerView) {
    this.mRecyclerView = null;
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    BrowseViewHolderMvp viewHolder = (BrowseViewHolderMvp) holder;
    // Clears the flipper's images on detach; re-attach restores the last bound images, and the
    // next bind refills them only when the user has more than one URL.
    if(multiPhotoEnabled) {
      List<String> emptyList = Collections.emptyList();
      ((BrowseCardViewHolderV2) viewHolder).imageFlipper.setImageUrls(emptyList);
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    List<String> images = boundImageUrls.get(holder);
    if(multiPhotoEnabled && images != null) {
      ((BrowseCardViewHolderV2) holder).imageFlipper.setImageUrls(images);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return 6;
  }

  public interface ViewHolderListener {
    void onViewHolderBound(int position, String userId);
  }
}
