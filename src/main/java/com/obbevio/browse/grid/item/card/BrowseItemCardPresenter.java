/*
 * Binds one browse card from a user cursor row. It writes the boosted marker only when the
 * inherited boostEnabled flag is on. It then hands the same row to a name-and-city user presenter,
 * which shares this card view.
 */
package com.obbevio.browse.grid.item.card;

import android.database.Cursor;

import com.obbevio.base.user.presenter.UserItemNameCityPresenter;
import com.obbevio.base.user.presenter.UserItemPresenter;
import com.obbevio.browse.grid.item.BrowseItemPresenterBase;
import com.obbevio.model.Users;

public class BrowseItemCardPresenter extends BrowseItemPresenterBase {

    public final UserItemPresenter userItemPresenter;

    public BrowseItemCardPresenter(boolean showName,
                                   BrowseItemCardMvp.View browseItemCardMvpView,
                                   boolean showCityState) {
        super(browseItemCardMvpView);
        // The same card view is given to the delegate, so both presenters write to one view;
        // showName and showCityState are passed through unchanged.
        userItemPresenter = new UserItemNameCityPresenter(showName, browseItemCardMvpView, showCityState);
    }

    @Override
    public void bind(Cursor cursor) {
        // When boost is off the boosted state is never written, so the view keeps whatever it last
        // showed.
        if (boostEnabled) {
            boolean boosted = Users.isBoosted(cursor);
            view.setBoosted(boosted);
        }
        userItemPresenter.bind(cursor);
    }

}
