/*
 * RecyclerView adapter over a cursor of profile viewers. Each row is inflated from the browse card
 * layout and shown as a single view type, since viewType is ignored. Each ViewHolder owns a
 * ProfileViewersItemData and a name-and-city presenter. Binding a row copies the cursor row into
 * that data and then lets the presenter draw it. Clicks on a row hand its data to the
 * ProfileViewersListener, while long clicks only call its onItemLongClickAction without data.
 */
package com.obbevio.profile.viewers;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.base.user.presenter.UserItemNameCityPresenter;
import com.obbevio.base.user.presenter.UserItemPresenter;
import com.obbevio.browse.grid.item.card.BrowseItemCardMvpViewImpl;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.recycler.adapter.TaggedRecyclerAdapter;
import com.obbevio.recycler.viewholder.CursorViewHolder;
import com.obbevio.util.ViewUtils;

public class ProfileViewersAdapter extends TaggedRecyclerAdapter {

  public final TaggedImageLoader imageLoader;
  public final ProfileViewersListener listener;
  public final boolean showCityName;

  public ProfileViewersAdapter(Context context, TaggedImageLoader imageLoader,
      ProfileViewersListener listener, boolean showCityName) {
    super(context, listener);
    this.imageLoader = imageLoader;
    this.listener = listener;
    this.showCityName = showCityName;
  }

  @NonNull
  public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
    View view =
        ViewUtils.inflate(parent.getContext(), R.layout.browse_grid_item_card_view_v2, parent);
    return new ViewHolder(view);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createViewHolder(parent);
  }

  /**
   * No extra RecyclerView setup is needed for this list.
   */
  @Override public void setupRecyclerView(RecyclerView recyclerView) { }

  public class ViewHolder extends CursorViewHolder<View, ProfileViewersItemData> {
    public final UserItemPresenter presenter;

    public ViewHolder(View view) {
      super(view, new ProfileViewersItemData());
      // The holder itself is the row's click listener.
      view.setOnClickListener(this);
      BrowseItemCardMvpViewImpl mvpView = new BrowseItemCardMvpViewImpl(view, imageLoader);
      // showCityName decides whether the presenter shows the city with the name.
      presenter = new UserItemNameCityPresenter(showCityName, mvpView);
    }

    @Override public void bindCursor(Cursor cursor) {
      // Data is filled before the presenter binds, so a later click receives this row's values.
      holder.from(cursor);
      presenter.bind(cursor);
    }

    @Override
    public void onClick(View view, ProfileViewersItemData data) {
      listener.onClick(view, data);
    }

    @Override public void onItemLongClick(View view, ProfileViewersItemData data) {
      listener.onItemLongClickAction();
    }
  }

  /**
   * Does the same work as bindCursor. The cast requires holders created by this adapter.
   */
  @Override public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
    // Throws ClassCastException for a holder not created by this adapter.
    ViewHolder h = (ViewHolder) holder;
    h.holder.from(cursor);
    h.presenter.bind(cursor);
  }

}
