/*
 * Describes the consumables settings that callers read: category sets, the live tabs, and nested
 * viewer, menu, purchase and mystery-box configs. It also exposes a product URL, feedback and
 * progress-bar switches, a multi-use amount cap and an assets base URL.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.economy.ProductUrl

interface ConsumablesConfig {

    val allCategories: Set<String>

    val liveTabs: List<String>

    /**
     * Returns the ordered category list for the given tab id.
     */
    fun categoriesFor(tabId: String): List<String>

    val viewer: ConsumablesViewerConfig

    val productUrl: ProductUrl

    val consumablesMenuConfig: ConsumablesMenuConfig

    val purchaseConsumablesConfig: PurchaseConsumablesConfig

    val mysteryBoxConfig: ConsumablesMysteryBoxConfig

    val streamerFeedbackEnabled: Boolean

    val viewerFeedbackEnabled: Boolean

    val viewerFeedbackLightingCount: Int

    val spBoostActivatedMessageEnabled: Boolean

    val xpProgressBarEnabled: Boolean

    val spProgressBarEnabled: Boolean

    val timedBoostActivatedAnimationEnabled: Boolean

    val maxAmountMultiUse: Int

    val assetsBaseUrl: String
}
