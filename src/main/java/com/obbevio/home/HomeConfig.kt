package com.obbevio.home

import com.obbevio.home.navigation.HomeSelectableItems
import com.obbevio.model.HomeItem

data class HomeConfig(

    /**
     * The landing screen which is the first screen
     * shown to the user
     */
    val landingScreen: HomeItem.HomeItemType,

    /**
     * Whether the bottom navigation bar is visible in the
     * home screen
     */
    val isBottomNavEnabled: Boolean,

    /**
     * List of all the items that can be selectable in the
     * home activity
     */
    val selectableItems: HomeSelectableItems

) {
  /**
   * Construction fails with IllegalStateException unless the landing screen, or its parent, is
   * selectable.
   */
  init {
    check(selectableItems.isSelectable(landingScreen))
  }
}
