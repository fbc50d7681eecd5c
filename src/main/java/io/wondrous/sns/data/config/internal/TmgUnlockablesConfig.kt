/*
 * Maps unlockables tab ids and the unlock-source setting onto string-list and string experiments
 * read from a ConfigContainer. Every call or property read looks the values up again, so
 * categoriesFor, liveTabs and unlockedBy reflect the container's current values.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.UnlockablesConfig
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf

class TmgUnlockablesConfig(private val config: ConfigContainer = EmptyConfigContainer()) : UnlockablesConfig {

    /**
     * Only the four tab ids listed here have category lists. A null id or any other string, such
     * as "vip", gets an empty list.
     */
    override fun categoriesFor(tabId: String?) =
        when (tabId) {
            "exclusive" -> EXCLUSIVE_CATEGORIES.getValue(config)
            "popular" -> POPULAR_CATEGORIES.getValue(config)
            "recent" -> RECENT_CATEGORIES.getValue(config)
            "testing" -> TESTING_CATEGORIES.getValue(config)
            else -> emptyList()
        }

    override val liveTabs get() = LIVE_TABS.getValue(config)

    /**
     * Only "inventory" and "vip" select a single source. Every other value, including the default
     * "both", falls back to DUAL_READ.
     */
    override val unlockedBy get() = when(UNLOCK_SOURCE.getValue(config)) {
        "inventory" -> UnlockablesConfig.UnlockSource.INVENTORY_ONLY
        "vip" -> UnlockablesConfig.UnlockSource.VIP_ONLY
        else -> UnlockablesConfig.UnlockSource.DUAL_READ
    }

    companion object {
        /**
         * By default the live tab order contains just the "popular" tab.
         */
        val LIVE_TABS = stringListExperimentOf("unlockables.tabs.order.live", listOf("popular"))
        val POPULAR_CATEGORIES = stringListExperimentOf("unlockables.tabs.tags.popular", listOf("popular"))
        val EXCLUSIVE_CATEGORIES = stringListExperimentOf("unlockables.tabs.tags.exclusive", listOf("unlockable"))
        val RECENT_CATEGORIES = stringListExperimentOf("unlockables.tabs.tags.recent", listOf("recent"))
        val TESTING_CATEGORIES = stringListExperimentOf("unlockables.tabs.tags.testing", listOf("testing"))

        val UNLOCK_SOURCE = stringExperimentOf("unlockables.unlockedBy", "both")
    }
}
