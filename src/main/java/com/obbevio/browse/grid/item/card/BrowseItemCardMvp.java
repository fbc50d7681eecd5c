/*
 * Card view contract that joins the browse item view with the user item view and adds a
 * play-button toggle.
 */
package com.obbevio.browse.grid.item.card;

import com.obbevio.base.user.view.UserItemMvpView2;
import com.obbevio.browse.grid.item.BrowseItemMvp;

public interface BrowseItemCardMvp {

    interface View extends BrowseItemMvp.View, UserItemMvpView2 {
        void showPlayButton(boolean show);
    }

}
