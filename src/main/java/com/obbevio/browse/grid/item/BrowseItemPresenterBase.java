/*
 * Presenter base that keeps the boost flag and forwards photo counts to its view.
 */
package com.obbevio.browse.grid.item;

import android.database.Cursor;

import com.obbevio.model.Users;

public abstract class BrowseItemPresenterBase implements BrowseItemMvp.Presenter {

  public final BrowseItemMvp.View view;
  public boolean boostEnabled;

  public BrowseItemPresenterBase(BrowseItemMvp.View view) {
    this.view = view;
  }

  @Override
  public void bind(Cursor cursor) {
    // With boost off the icon is never touched, so it keeps whatever state the layout or an
    // earlier bind gave it; setBoostEnabled must be called before bind to take effect.
    if (boostEnabled) {
      boolean isBoosted = Users.isBoosted(cursor);
      view.setBoosted(isBoosted);
    }
  }

  @Override
  public void setBoostEnabled(boolean enabled) {
    boostEnabled = enabled;
  }

  @Override
  public void setPhotoCount(int photoCount) {
    view.setPhotoCount(photoCount);
  }
}
