/*
 * Base holder for browse rows: binding copies the cursor row into the data holder, lets the
 * presenter bind, then shows the messaging icon only for rows with a user id.
 */
package com.obbevio.browse.grid.adapter.viewholder;

import android.database.Cursor;
import android.view.View;

import com.obbevio.browse.grid.item.BrowseItemMvp;
import com.obbevio.model.Users;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.viewholder.CursorViewHolder;
import com.obbevio.util.ViewUtils;

public abstract class BrowseViewHolderMvp<D extends CursorDataHolder>
  extends CursorViewHolder<View, D> {

  public final BrowseItemMvp.Presenter presenter;

  public BrowseViewHolderMvp(
    View view,
    BrowseItemMvp.Presenter presenter,
    D holder
  ) {
    super(view, holder);
    this.presenter = presenter;
  }

  @Override
  public void bindCursor(Cursor cursor) {
    holder.from(cursor);
    presenter.bind(cursor);

    boolean isLoggedInUser = Users.getId(cursor) != null;
    // Casts itself to BrowseCardViewHolderV2, so only that subclass can run this bind; a null id
    // hides the icon.
    ViewUtils.setVisibleOrGone(((BrowseCardViewHolderV2)this).messagingIcon, isLoggedInUser);
  }
}
