/*
 * Holds the ordered list of home item types that can be selected. The list comes either from a
 * fixed default list, with pets optionally removed, or as given by a caller. isSelectable accepts
 * a type if the type or its parent is in the list, and list() returns a read-only view of it.
 */
package com.obbevio.home.navigation

import com.obbevio.model.HomeItem
import com.obbevio.model.HomeItem.HomeItemType.ITEM_BROWSE
import com.obbevio.model.HomeItem.HomeItemType.ITEM_BROWSE_BOOST
import com.obbevio.model.HomeItem.HomeItemType.ITEM_FRIENDS
import com.obbevio.model.HomeItem.HomeItemType.ITEM_LIKES_YOU
import com.obbevio.model.HomeItem.HomeItemType.ITEM_LUV
import com.obbevio.model.HomeItem.HomeItemType.ITEM_MEET_ME
import com.obbevio.model.HomeItem.HomeItemType.ITEM_MESSAGES
import com.obbevio.model.HomeItem.HomeItemType.ITEM_NEWSFEED
import com.obbevio.model.HomeItem.HomeItemType.ITEM_PETS
import com.obbevio.model.HomeItem.HomeItemType.ITEM_PROFILE
import com.obbevio.model.HomeItem.HomeItemType.ITEM_PROFILE_VIEWERS
import com.obbevio.model.HomeItem.HomeItemType.ITEM_STREAM_FEED
import java.util.Collections

class HomeSelectableItems private constructor(
    private val selectableItems: List<HomeItem.HomeItemType>
) {

  /**
   * Throws NoSuchElementException if the list is empty, for example after createFrom(emptyList()).
   */
  val first: HomeItem.HomeItemType
    get() = selectableItems.first()

  fun isSelectable(item: HomeItem.HomeItemType): Boolean {
    // A child type counts as selectable when only its parent is listed.
    return selectableItems.contains(item) || selectableItems.contains(item.parent)
  }

  /**
   * This is a view, not a copy, and createFrom keeps the caller's list as passed.
   */
  fun list(): List<HomeItem.HomeItemType> = Collections.unmodifiableList(selectableItems)

  companion object {

    private val defaultItems = listOf(
        ITEM_PROFILE,
        ITEM_BROWSE,
        ITEM_STREAM_FEED,
        ITEM_BROWSE_BOOST,
        ITEM_MEET_ME,
        ITEM_PETS,
        ITEM_MESSAGES,
        ITEM_PROFILE_VIEWERS,
        ITEM_LIKES_YOU,
        ITEM_FRIENDS,
        ITEM_NEWSFEED,
        ITEM_LUV
    )

    @JvmStatic
    fun createWithDefault(hidePets: Boolean): HomeSelectableItems {
      val items = if (hidePets) {
        // Copying first keeps the shared defaultItems unchanged when pets are removed.
        defaultItems.toMutableList().apply {
          remove(ITEM_PETS)
        }
      } else {
        defaultItems
      }

      return HomeSelectableItems(items)
    }

    @JvmStatic
    fun createFrom(items: List<HomeItem.HomeItemType>): HomeSelectableItems {
      return HomeSelectableItems(items)
    }
  }
}
