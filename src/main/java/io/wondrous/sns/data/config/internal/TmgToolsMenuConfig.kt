/*
 * Builds the ordered tools menu and its overflow menu from configuration. Two string-list
 * experiments supply item names in display order. Each name goes through one fixed table to a
 * ToolsMenuItemType, and names with no entry are dropped. A separate boolean experiment, off by
 * default, reports whether the sortable menu is enabled.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ToolsMenuConfig
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgToolsMenuConfig(
    private val configContainer: ConfigContainer
) : ToolsMenuConfig {

    /**
     * These experiments are instance fields, so each TmgToolsMenuConfig creates its own experiment
     * objects.
     */
    private val SORTABLE_TOOLS_MENU_ENABLED = BooleanExperiment
        .createExperiment("live.sortableToolsMenu.enabled", BooleanVariant.OFF)
    private val TOOLS_MENU_SORT_ORDER = StringListExperiment
        .createExperiment("live.sortableToolsMenu.toolsMenuSort", listOf())

    private val TOOLS_MENU_OVERFLOW = StringListExperiment
        .createExperiment("live.sortableToolsMenu.overflowMenu", listOf())

    override val enabled: Boolean
        get() = SORTABLE_TOOLS_MENU_ENABLED.isOn(configContainer)
    /**
     * Config order is kept and unmapped names are removed: ["topGifters", "bogus", "vip"] gives
     * [TOP_GIFTERS, VIP_STATUS]. A duplicate name yields a duplicate item, and an unset list
     * yields an empty menu.
     */
    override fun getItems(): List<ToolsMenuItemType> {
        return TOOLS_MENU_SORT_ORDER.getValue(configContainer).mapNotNull { mapConfigNameToToolsMenuType(it) }
    }

    /**
     * This uses the same mapping as getItems, so an unknown name is silently skipped here too.
     */
    override fun getOverflowItems(): List<ToolsMenuItemType> {
        return TOOLS_MENU_OVERFLOW.getValue(configContainer).mapNotNull { mapConfigNameToToolsMenuType(it) }
    }

    /**
     * Matching is exact and case-sensitive. "mySubscriptions" maps to null just like an unknown
     * name, so it never appears in either list, while "overflow" maps to the OVERFLOW item.
     */
    private fun mapConfigNameToToolsMenuType(configName: String): ToolsMenuItemType? {
        return when (configName) {
            "viewerLevel" -> ToolsMenuItemType.VIEWER_LEVEL
            "buyCurrency" -> ToolsMenuItemType.BUY_CURRENCY
            "editMyDetails" -> ToolsMenuItemType.MY_DETAILS
            "myDates" -> ToolsMenuItemType.MY_DATES
            "streamerHistory" -> ToolsMenuItemType.STREAMER_HISTORY
            "topGifters" -> ToolsMenuItemType.TOP_GIFTERS
            "streamerRank" -> ToolsMenuItemType.STREAMER_RANK
            "streamerStats" -> ToolsMenuItemType.STREAMER_STATS
            "subscriptions" -> ToolsMenuItemType.SUBSCRIPTIONS
            "favorites" -> ToolsMenuItemType.FAVORITES
            "challenges" -> ToolsMenuItemType.CHALLENGES
            "bouncers" -> ToolsMenuItemType.BOUNCERS
            "blockList" -> ToolsMenuItemType.BLOCK_LIST
            "myUserId" -> ToolsMenuItemType.MY_USER_ID
            "scheduleShow" -> ToolsMenuItemType.SCHEDULE_SHOW
            "socialMedia" -> ToolsMenuItemType.SOCIAL_MEDIA
            "rsvpBadge" -> ToolsMenuItemType.RSVP_BADGE
            "vip" -> ToolsMenuItemType.VIP_STATUS
            "items" -> ToolsMenuItemType.ITEMS
            "sendFeedback" -> ToolsMenuItemType.SEND_FEEDBACK
            "partnerPolicy" -> ToolsMenuItemType.PARTNER_POLICY
            "termsOfService" -> ToolsMenuItemType.TERMS_OF_SERVICE
            "overflow" -> ToolsMenuItemType.OVERFLOW
            "mySubscriptions" -> null
            else -> {
                null
            }
        }
    }
}
