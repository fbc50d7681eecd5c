/*
 * Joins the cursor-binding presenter and the three card click callbacks into one type.
 */
package com.obbevio.browse.grid.item.card.v2;

import com.obbevio.browse.grid.item.BrowseItemMvp;

public interface BrowseItemCardPresenterV2 extends BrowseItemMvp.Presenter,
        BrowseItemCardInteractorV2 {
    // Empty
}
