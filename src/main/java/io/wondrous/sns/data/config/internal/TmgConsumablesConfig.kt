/*
 * Reads the consumables settings from a ConfigContainer through named experiment keys and exposes
 * them as ConsumablesConfig. A few values are read once when the object is built, while the rest
 * are read again on every access. Tabs and categories form a chain: liveTabs gives tab ids,
 * categoriesFor turns each id into its category list, and allCategories merges those lists.
 * Product URLs join the assets base URL, fixed at construction, with the image size passed in.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConsumableUseItemUpsellConfig
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.config.ConsumablesMenuBuyButtonConfig
import io.wondrous.sns.data.config.ConsumablesMenuConfig
import io.wondrous.sns.data.config.ConsumablesMysteryBoxConfig
import io.wondrous.sns.data.config.ConsumablesViewerConfig
import io.wondrous.sns.data.config.PurchaseConsumablesConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.tmg.TmgFullyQualifiedProductUrl
import io.wondrous.sns.economy.ProductUrl

/**
 * config defaults to an EmptyConfigContainer, so a caller may pass only productImageSize, which
 * has no default. config is a constructor property, so it is set before the eager initializers
 * below read it.
 */
class TmgConsumablesConfig(
    private val config: ConfigContainer = EmptyConfigContainer(),
    private val productImageSize: TmgProductImageSize
) : ConsumablesConfig {

    /**
     * Read once at construction. It is empty when the key holds no string.
     */
    override val assetsBaseUrl: String = ASSETS_BASE_URL.getValue(config) ?: ""

    /**
     * The match on tabId is exact and case-sensitive, so "Items" or an unlisted id gives an empty
     * list, not an error. Adding a tab needs both a branch here and a list key in the companion
     * object.
     */
    override fun categoriesFor(tabId: String): List<String> {
        return when (tabId) {
            "items" -> ITEMS_CATEGORIES.getValue(config)
            "testing" -> TESTING_CATEGORIES.getValue(config)
            "badges" -> BADGES_CATEGORIES.getValue(config)
            "mystery" -> MYSTERY_CATEGORIES.getValue(config)
            "key" -> KEY_CATEGORIES.getValue(config)
            else -> emptyList()
        }
    }

    /**
     * Unions the category lists of the live tabs, in tab order, into one set, so a category shared
     * by two tabs appears once. An id unknown to categoriesFor adds nothing. With no keys set,
     * liveTabs is ["items"], which maps to ["item"], giving {"item"}. Tabs ["items", "mystery",
     * "items"] give {"item", "mystery-box"}.
     */
    override val allCategories: Set<String>
        get() = liveTabs.map { categoriesFor(it) }
            .fold(setOf<String>(), { acc, it -> acc + it }).toSet()

    override val liveTabs: List<String>
        get() = LIVE_TABS.getValue(config)

    /**
     * The key holds an Int that is widened to Long, so the default 3_000 becomes 3000L.
     */
    override val mysteryBoxConfig: ConsumablesMysteryBoxConfig
        get() = ConsumablesMysteryBoxConfig(openNextDelayMillis = MYSTERY_BOX_OPEN_NEXT_DELAY.getValue(config).toLong())

    /**
     * Built on each access from assetsBaseUrl, which was stored at construction. A later change to
     * the base URL key does not reach this instance's product URLs. When that key held no string,
     * an empty base is passed.
     */
    override val productUrl: ProductUrl
        get() = assetsBaseUrl.run {
            TmgFullyQualifiedProductUrl(this, productImageSize)
        }

    // the buy menu stays off whatever the experiment says
    override val purchaseConsumablesConfig: PurchaseConsumablesConfig
        get() = PurchaseConsumablesConfig(menuEnabled = PURCHASE_CONSUMABLES_MENU_ENABLED.isOn(config) && false)

    // the buy button and the low stock upsell stay off whatever the experiments say
    override val consumablesMenuConfig: ConsumablesMenuConfig
        get() = ConsumablesMenuConfig(
            consumablesMenuBuyButtonConfig = ConsumablesMenuBuyButtonConfig(
                isEnabled = CONSUMABLES_MENU_BUY_BUTTON_ENABLED.isOn(config) && false
            ),
            consumableUseItemUpsellConfig = ConsumableUseItemUpsellConfig(
                isEnabled = CONSUMABLES_LOW_STOCK_UPSELL_ENABLED.isOn(config) && false,
                lowStockThreshold = CONSUMABLES_LOW_STOCK_UPSELL_THRESHOLD.getValue(config)
            )
        )

    /**
     * Read once at construction, like the SP progress bar, timed boost animation and SP boost
     * message flags and maxAmountMultiUse. The getters around them reread their keys on each
     * access and so follow config changes.
     */
    override val xpProgressBarEnabled: Boolean = XP_PROGRESS_BAR_ENABLED.isOn(this.config)

    override val spProgressBarEnabled: Boolean = SP_PROGRESS_BAR_ENABLED.isOn(this.config)

    override val timedBoostActivatedAnimationEnabled: Boolean =
        XP_TIMED_BOOST_ACTIVATED_ANIMATION_ENABLED.isOn(this.config)

    override val streamerFeedbackEnabled: Boolean
        get() = STREAMER_ACTIVE_FEEDBACK_ENABLED.isOn(config)

    override val viewer: ConsumablesViewerConfig
        get() = ConsumablesViewerConfig(
            streamerTimedBoostActivatedHighlightEnabled = STREAMER_TIMED_BOOST_ACTIVATED_HIGHLIGHT_ENABLED.isOn(config),
            useBoostOnStreamerEnabled = VIEWER_USE_BOOST_ON_STREAMER_ENABLED.isOn(config)
        )

    override val viewerFeedbackLightingCount: Int
        get() = VIEWER_ACTIVE_FEEDBACK_LIGHTNING_ANIMATION_COUNT.getValue(config)

    override val spBoostActivatedMessageEnabled: Boolean =
        SP_BOOST_ACTIVATED_MESSAGE_ENABLED.isOn(this.config)

    override val viewerFeedbackEnabled: Boolean
        get() = VIEWER_ACTIVE_FEEDBACK_ENABLED.isOn(config)

    /**
     * takeIf maps any negative value to 0, so -3 gives 0 and 7 stays 7. No upper bound is applied.
     */
    override val maxAmountMultiUse: Int =
        MAX_AMOUNT_MULTI_USE.getValue(this.config).takeIf { it >= 0 } ?: 0

    companion object {

        val VIEWER_ACTIVE_FEEDBACK_ENABLED = booleanExperimentOf(
            name = "consumables.viewerActiveItemFeedbackEnabled"
        )

        val STREAMER_ACTIVE_FEEDBACK_ENABLED = booleanExperimentOf(
            name = "consumables.streamerActiveItemFeedbackEnabled"
        )

        val VIEWER_ACTIVE_FEEDBACK_LIGHTNING_ANIMATION_COUNT = integerExperimentOf(
            name = "consumables.viewerActiveItemFeedbackAnimationCount",
            defaultValue = 6
        )

        /**
         * The default ["items"] pairs with the default ["item"] of ITEMS_CATEGORIES, so with
         * neither key set allCategories is {"item"}.
         */
        val LIVE_TABS = stringListExperimentOf(
            name = "consumables.tabs.order.live",
            defaultValues = listOf("items")
        )

        val ITEMS_CATEGORIES = stringListExperimentOf(
            name = "consumables.tabs.categories.items",
            defaultValues = listOf("item")
        )

        val TESTING_CATEGORIES = stringListExperimentOf(
            name = "consumables.tabs.categories.testing",
            defaultValues = listOf("test")
        )

        val BADGES_CATEGORIES = stringListExperimentOf(
            name = "consumables.tabs.categories.badges",
            defaultValues = listOf("badge")
        )

        val MYSTERY_CATEGORIES = stringListExperimentOf(
            name = "consumables.tabs.categories.mystery",
            defaultValues = listOf("mystery-box")
        )

        val KEY_CATEGORIES = stringListExperimentOf(
            name = "consumables.tabs.categories.key",
            defaultValues = listOf("unlockable")
        )

        val ASSETS_BASE_URL =
            stringExperimentOf(name = "consumables.assetsBaseUrl")

        val SP_PROGRESS_BAR_ENABLED =
            booleanExperimentOf(name = "consumables.spProgressBarEnabled")

        val XP_PROGRESS_BAR_ENABLED =
            booleanExperimentOf(name = "consumables.xpProgressBarEnabled")

        val XP_TIMED_BOOST_ACTIVATED_ANIMATION_ENABLED =
            booleanExperimentOf(name = "consumables.timedBoostActivatedAnimationEnabled")

        val STREAMER_TIMED_BOOST_ACTIVATED_HIGHLIGHT_ENABLED =
            booleanExperimentOf(name = "consumables.viewer.streamerTimedBoostActivatedHighlightEnabled")

        val VIEWER_USE_BOOST_ON_STREAMER_ENABLED =
            booleanExperimentOf(name = "consumables.viewer.useBoostOnStreamerEnabled")

        val SP_BOOST_ACTIVATED_MESSAGE_ENABLED =
            booleanExperimentOf(name = "consumables.spBoostActivatedMessageEnabled")

        val MAX_AMOUNT_MULTI_USE =
            integerExperimentOf(name = "consumables.maxAmountMultiUse")

        val MYSTERY_BOX_OPEN_NEXT_DELAY =
            integerExperimentOf(name = "consumables.mysteryBox.openNextDelayMillis", defaultValue = 3_000)

        val PURCHASE_CONSUMABLES_MENU_ENABLED =
            booleanExperimentOf(name = "consumables.buyMenu.enabled")

        val CONSUMABLES_MENU_BUY_BUTTON_ENABLED =
            booleanExperimentOf(name = "consumables.itemsMenu.buyItemsButton.enabled")

        val CONSUMABLES_LOW_STOCK_UPSELL_ENABLED =
            booleanExperimentOf(name = "consumables.itemsMenu.lowStockUpsell.enabled")

        val CONSUMABLES_LOW_STOCK_UPSELL_THRESHOLD =
            integerExperimentOf(name = "consumables.itemsMenu.lowStockUpsell.lowStockItemThreshold", defaultValue = 5)
    }

}
