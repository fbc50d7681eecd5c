package io.wondrous.sns.data.model

import io.wondrous.sns.data.config.RewardConfigContainer

/**
 * One reward provider's settings (or one placement's override of them), read from its config node.
 * Open, so a provider type can read its own fields on top of these.
 */
open class RewardProviderConfig(private val container: RewardConfigContainer) {

    open val appKey: String? = container.getString("appKey")

    open val adUnitId: String? = container.getString("adUnitId")

    /** The payout shown on the reward button; null when unset. */
    open val amount: Int? = container.getInt("amount", -1).takeIf { it == container.getInt("amount", -2) }

    /** Null when the node does not say. */
    val isEnabled: Boolean? = container.getBool("enabled", false).takeIf { it == container.getBool("enabled", true) }

    /**
     * The override for the placement, of the given category when one is given; null when there is
     * none.
     */
    fun getPlacementOverride(placementName: String, category: String? = null): RewardConfigContainer? =
        container.getPlacementOverrides().firstOrNull {
            it.getString("name") == placementName && (category == null || it.getString("category") == category)
        }

    /** Usable only with an ad unit to ask for. */
    open fun validate(): Boolean = !adUnitId.isNullOrEmpty()
}
