/*
 * Turns a home item type into the bottom navigation entry for it: menu id, alert type, title and
 * icon resources. Each call builds a new HomeBottomItem. Six types have a branch, and any other
 * type throws, so callers must pass only types that the bottom bar can show.
 */
package com.obbevio.home.navigation

import com.obbevio.R
import com.obbevio.api.v1.model.AlertType
import com.obbevio.model.HomeItem
import com.obbevio.model.HomeItem.HomeItemType.ITEM_BROWSE
import com.obbevio.model.HomeItem.HomeItemType.ITEM_LIKES_YOU
import com.obbevio.model.HomeItem.HomeItemType.ITEM_MEET_ME
import com.obbevio.model.HomeItem.HomeItemType.ITEM_MESSAGES
import com.obbevio.model.HomeItem.HomeItemType.ITEM_PETS
import com.obbevio.model.HomeItem.HomeItemType.ITEM_PROFILE
import com.obbevio.model.HomeItem.HomeItemType.ITEM_STREAM_FEED

class HomeBottomItemRegistry {

  /**
   * A type with no branch here, such as ITEM_LIKES_YOU or ITEM_FRIENDS, reaches the else branch
   * and throws IllegalArgumentException naming the type.
   */
  fun create(type: HomeItem.HomeItemType): HomeBottomItem {
    return when (type) {
      // Profile and browse both use AlertType.UNKNOWN rather than an alert type of their own.
      ITEM_PROFILE -> {
        // The profile icon comes from the ads module's resources, not from this app's R.
        HomeBottomItem(
            itemType = ITEM_PROFILE,
            menuId = R.id.menu_item_profile,
            alertType = AlertType.UNKNOWN,
            title = R.string.bottom_menu_profile,
            icon = com.obbevio.ads.R.drawable.ic_account_profile_24px
        )
      }
      ITEM_BROWSE -> {
        HomeBottomItem(
            itemType = ITEM_BROWSE,
            menuId = R.id.menu_item_browse,
            alertType = AlertType.UNKNOWN,
            title = R.string.bottom_menu_browse,
            icon = R.drawable.ic_browse_24px
        )
      }
      ITEM_MESSAGES -> {
        HomeBottomItem(
            itemType = ITEM_MESSAGES,
            menuId = R.id.menu_item_chat,
            alertType = AlertType.MESSAGES,
            title = R.string.bottom_menu_chat,
            icon = R.drawable.ic_messages_24px
        )
      }
      ITEM_STREAM_FEED -> {
        HomeBottomItem(
            itemType = ITEM_STREAM_FEED,
            menuId = R.id.menu_item_live,
            alertType = AlertType.TMG_BROADCAST,
            title = R.string.bottom_menu_live,
            icon = R.drawable.ic_live_24px
        )
      }
      // Meet Me is the only entry given aliases, and it lists ITEM_LIKES_YOU as one.
      ITEM_MEET_ME -> {
        HomeBottomItem(
            itemType = ITEM_MEET_ME,
            menuId = R.id.menu_item_meetme,
            alertType = AlertType.MEET_ME,
            title = R.string.bottom_menu_meetme,
            icon = R.drawable.ic_meetme_24px,
            aliases = listOf(ITEM_LIKES_YOU)
        )
      }
      ITEM_PETS -> {
        HomeBottomItem(
            itemType = ITEM_PETS,
            menuId = R.id.menu_item_pets,
            alertType = AlertType.PETS,
            title = R.string.bottom_menu_pets,
            icon = R.drawable.ic_pets_24px
        )
      }
      else -> throw IllegalArgumentException("Unsupported item type: $type")
    }
  }
}
