/*
 * Reads the Podcoin promotion tab settings from a ConfigContainer. Variant names come from the
 * shared "podcoinTabAd.variants" experiment, which defaults to ["default"]. Each variant's fields
 * are read from keys like "podcoinTabAd.default.header". getTabConfig filters the variants by
 * creative and region, builds a tab config for each, and picks one at random, returning null when
 * none qualify.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.PodcoinPromoConfig
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.model.promotions.PodcoinPromoTabConfig
import io.wondrous.sns.data.model.promotions.PromoLocation

class TmgPodcoinPromoConfig(
        private val config: ConfigContainer = EmptyConfigContainer()
): PodcoinPromoConfig {

    companion object {
        @JvmField
        val tabVariants = StringListExperiment.createExperiment("podcoinTabAd.variants", listOf("default"))
    }

    // Picks one random variant among those that match the location
    override fun getTabConfig(location: PromoLocation): PodcoinPromoTabConfig? {
        // This filter works like the Lovoo tab: a variant needs a non-empty creative, and its
        // region list must be empty or contain the location. The survivors are shuffled so that
        // each call may return a different variant.
        return tabVariants.getValue(config)
                .filter { hasCreative(it) && getAvailableRegions(it).let { regions -> regions.isEmpty() || allowList(regions, location) } }
                .map { buildTabConfig(it, location) }
                .shuffled()
                .firstOrNull()
    }

    /**
     * This returns true when the list names the location's country or its full string form.
     */
    private fun allowList(availableRegions: List<String>, promoLocation: PromoLocation): Boolean {
        return availableRegions.contains(promoLocation.country)
                || availableRegions.contains(promoLocation.toString())
    }

    /**
     * Background, title image, header and subtext are all nullable strings and stay null when
     * unset.
     */
    private fun buildTabConfig(variant: String, location: PromoLocation): PodcoinPromoTabConfig {
        val creative = getCreative(variant)
        val backgroundImage = getBackgroundImage(variant)
        val titleImage = getTitleImage(variant)
        val header = getHeader(variant)
        val subtext = getSubtext(variant)
        return PodcoinPromoTabConfig(creative, location, backgroundImage, titleImage, header, subtext)
    }

    /**
     * Null and empty strings both exclude the variant from getTabConfig.
     */
    private fun hasCreative(variant: String) = !config.getString("podcoinTabAd.$variant.creative").isNullOrEmpty()

    private fun getCreative(variant: String)
            = config.getString("podcoinTabAd.$variant.creative") ?: "${variant}_podcoinTabAd"

    private fun getAvailableRegions(variant: String)
            = config.getStringList("podcoinTabAd.$variant.availableRegion")

    private fun getBackgroundImage(variant: String)
            = config.getString("podcoinTabAd.$variant.backgroundImage")

    private fun getTitleImage(variant: String)
            = config.getString("podcoinTabAd.$variant.titleImage")

    private fun getHeader(variant: String)
            = config.getString("podcoinTabAd.$variant.header")

    private fun getSubtext(variant: String)
            = config.getString("podcoinTabAd.$variant.subtext")

}
