/*
 * Contract between a browse item's view and presenter: the presenter adds a boost switch and a
 * photo count that it passes on, and the view can show a count and a boost mark.
 */
package com.obbevio.browse.grid.item;

import com.obbevio.base.user.presenter.UserItemPresenter;
import com.obbevio.base.user.view.UserItemMvpView1;

public interface BrowseItemMvp {

  interface View extends UserItemMvpView1 {

    void setPhotoCount(int count);

    void setBoosted(boolean isBoosted);
  }

  interface Presenter extends UserItemPresenter {

    void setBoostEnabled(boolean enabled);

    void setPhotoCount(int photoCount);
  }
}
