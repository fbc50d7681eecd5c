/*
 * Version 2 card presenter. After the base card binding, it overlays top-talent, live and play
 * badges from the cursor on every bind, so a recycled card gets fresh values for all three. Each
 * click is first logged against the user id with a tag for the tapped part, then forwarded to the
 * interactor.
 */
package com.obbevio.browse.grid.item.card.v2;

import android.database.Cursor;

import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.browse.grid.item.BrowseItemData;
import com.obbevio.browse.grid.item.card.BrowseItemCardMvp;
import com.obbevio.browse.grid.item.card.BrowseItemCardPresenter;
import com.obbevio.model.Users;

public class BrowseItemCardPresenterV2Impl extends BrowseItemCardPresenter implements BrowseItemCardPresenterV2 {

    public final BrowseItemCardInteractorV2 interactor;
    public final UserIdLogInteractor userIdLogInteractor;
    public final BrowseItemCardMvp.View cardView;
    public final boolean topTalentEnabled;
    public final boolean hidePlayButton;

    public BrowseItemCardPresenterV2Impl(BrowseItemCardMvp.View view,
                                         BrowseItemCardInteractorV2 interactor,
                                         UserIdLogInteractor userIdLogInteractor,
                                         boolean showCityState,
                                         boolean topTalentEnabled,
                                         boolean hidePlayButton) {
        // The base constructor's first argument is showName, so topTalentEnabled sets both the
        // name display and whether the top-talent badge can appear.
        super(topTalentEnabled, view, showCityState);
        this.cardView = view;
        this.interactor = interactor;
        this.userIdLogInteractor = userIdLogInteractor;
        this.topTalentEnabled = topTalentEnabled;
        this.hidePlayButton = hidePlayButton;
    }

    @Override
    public void bind(android.database.Cursor cursor) {
        // The base binding runs before the badge logic, so the setOnline(false) below is the last
        // online write for live users.
        super.bind(cursor);
        // The badge needs both the feature flag and the user's own top-talent value: with
        // topTalentEnabled false it stays hidden whatever the cursor says.
        boolean isTopTalent = topTalentEnabled && Users.topTalent(cursor);
        cardView.setTopTalent(isTopTalent);
        if (Users.isLive(cursor)) {
            // For a live user the top-talent badge hides the live badge. Example: a live
            // top-talent user with hidePlayButton false gets top talent shown, live hidden and the
            // play button shown.
            cardView.setLive(!isTopTalent);
            cardView.showPlayButton(!hidePlayButton);
            cardView.setOnline(false);
        } else {
            // Rows that are not live reset both stream badges; the online indicator is left to the
            // base binding.
            cardView.setLive(false);
            cardView.showPlayButton(false);
        }
    }

    @Override
    public void onIconClick(BrowseItemData itemData) {
        // The click is logged before it is forwarded, each tap target with its own tag (item.icon,
        // item.info, item.image).
        userIdLogInteractor.logClick(itemData.userId, "item.icon");
        interactor.onIconClick(itemData);
    }

    @Override
    public void onDetailsClick(BrowseItemData itemData) {
        userIdLogInteractor.logClick(itemData.userId, "item.info");
        interactor.onDetailsClick(itemData);
    }

    @Override
    public void onImageClick(BrowseItemData itemData) {
        userIdLogInteractor.logClick(itemData.userId, "item.image");
        interactor.onImageClick(itemData);
    }
}
