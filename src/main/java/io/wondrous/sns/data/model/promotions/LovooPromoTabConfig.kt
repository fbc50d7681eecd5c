/*
 * Tab promotion config with a required creative and location, plus an optional background image,
 * visual style and texts; the helpers report whether each text has visible content.
 */
package io.wondrous.sns.data.model.promotions

data class LovooPromoTabConfig(val creative: String,
                               val location: PromoLocation,
                               val awardImagePresent: Boolean = false,
                               val backgroundImage: String?,
                               val visualStyle: LovooPromoVisualStyle?,
                               val largeText: String?,
                               val subtext: String?): LovooPromoConfig {

    /**
     * Null, empty or whitespace-only text gives false, so "  " counts as absent.
     */
    fun hasLargeText(): Boolean {
        return largeText != null && !largeText.isBlank()
    }

    fun hasSubtext(): Boolean {
        return subtext != null && !subtext.isBlank()
    }
}
