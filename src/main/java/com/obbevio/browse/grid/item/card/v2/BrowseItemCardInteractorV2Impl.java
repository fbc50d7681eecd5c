/*
 * Routes card clicks to navigation targets. Icon and details clicks go to their own show
 * interactor with the item's user id and grid position. An image click opens the live stream when
 * the item carries a broadcast id and otherwise falls back to the image show interactor.
 */
package com.obbevio.browse.grid.item.card.v2;

import com.obbevio.browse.grid.item.BrowseItemData;
import com.obbevio.browse.grid.item.ShowInteractor;
import com.obbevio.live.profile.callback.OnNavigateToPlayStream;
import com.obbevio.util.StringUtils;

public class BrowseItemCardInteractorV2Impl implements BrowseItemCardInteractorV2 {

    public final ShowInteractor imageShowInteractor;
    public final ShowInteractor iconShowInteractor;
    public final ShowInteractor detailsShowInteractor;
    public final OnNavigateToPlayStream playStreamNavigator;

    /**
     * The parameter order differs from the field order: the stream navigator comes third and the
     * details interactor last, so callers must pass the arguments in this order.
     */
    public BrowseItemCardInteractorV2Impl(ShowInteractor imageShowInteractor,
                                          ShowInteractor iconShowInteractor,
                                          OnNavigateToPlayStream playStreamNavigator,
                                          ShowInteractor detailsShowInteractor) {
        this.imageShowInteractor = imageShowInteractor;
        this.iconShowInteractor = iconShowInteractor;
        this.detailsShowInteractor = detailsShowInteractor;
        this.playStreamNavigator = playStreamNavigator;
    }

    @Override
    public void onDetailsClick(BrowseItemData itemData) {
        detailsShowInteractor.show(itemData.userId, itemData.position);
    }

    @Override
    public void onIconClick(BrowseItemData itemData) {
        iconShowInteractor.show(itemData.userId, itemData.position);
    }

    @Override
    public void onImageClick(BrowseItemData itemData) {
        // A non-empty liveBroadcastId wins over the profile: an item with a broadcast id goes to
        // the stream and the image interactor is not called; with a null or empty id the image
        // interactor shows the user at its position.
        if (!StringUtils.isEmpty(itemData.liveBroadcastId)) {
            playStreamNavigator.navigateToPlayStream(itemData.liveBroadcastId);
        } else {
            imageShowInteractor.show(itemData.userId, itemData.position);
        }
    }
}
