/*
 * Click callbacks for a version 2 browse card, each receiving the clicked item's data.
 */
package com.obbevio.browse.grid.item.card.v2;

import com.obbevio.browse.grid.item.BrowseItemData;

public interface BrowseItemCardInteractorV2 {

    void onIconClick(BrowseItemData data);

    void onDetailsClick(BrowseItemData data);

    void onImageClick(BrowseItemData data);

}
