/*
 * Reads the Lovoo promotion settings from a ConfigContainer and turns them into a tab config, a
 * banner config and a banner eligibility check. Variant names come from two string-list
 * experiments, and each defaults to the single name "default". Every other setting is read under a
 * key of the form "<placement>.<variant>.<field>", for example "lovooBannerAd.default.text". Both
 * getters keep only the variants that have a creative and match the region, build a config for
 * each one, and return one of them at random. The experiments live in the companion object and are
 * shared by every instance, while each instance supplies only its own container.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LovooPromoConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.model.promotions.LovooPromoBannerConfig
import io.wondrous.sns.data.model.promotions.LovooPromoTabConfig
import io.wondrous.sns.data.model.promotions.LovooPromoVisualStyle
import io.wondrous.sns.data.model.promotions.PromoLocation

class TmgLovooPromoConfig(
        private val config: ConfigContainer = EmptyConfigContainer()
) : LovooPromoConfig {

    /**
     * Marks parameters that must hold a placement prefix, "lovooTabAd" or "lovooBannerAd". With
     * SOURCE retention it exists only in source and is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LovooPromoPlacement

    companion object {
        /**
         * These experiment keys sit at the top level of the config. They do not follow the
         * per-variant key pattern that the helpers below build.
         */
        @JvmField
        val tabVariants = StringListExperiment.createExperiment("lovooTabAd.variants", listOf("default"))
        @JvmField
        val bannerVariants = StringListExperiment.createExperiment("lovooBannerAd.variants", listOf("default"))
        @JvmField
        val bannerEnabled = BooleanExperiment.createExperiment("lovooBannerAd.enabled")
        @JvmField
        val bannerDisplayInterval = IntegerExperiment.createExperiment("lovooBannerAd.displayIntervalInSecs")
    }

    override fun isUserEligible(userId: Long): Boolean {
        // The enabled flag is checked first, so when it is off the interval experiment is never
        // read.
        return bannerEnabled.isOn(config) && isIntervalElapsed(config, userId)
    }

    // Picks one random variant among those that match the location
    override fun getTabConfig(location: PromoLocation): LovooPromoTabConfig? {
        // A variant is kept only if its creative is non-empty. An empty region list counts as
        // available everywhere. Every surviving variant is fully built before the shuffle, and the
        // result is null when none survive.
        return tabVariants.getValue(config)
                .filter { hasCreative("lovooTabAd", it) && getAvailableRegions("lovooTabAd", it).let { regions -> regions.isEmpty() || allowList(regions, location) } }
                .map { buildTabConfig("lovooTabAd", it, location) }
                .shuffled()
                .firstOrNull()
    }

    // Picks one random variant among those that match the location
    override fun getBannerConfig(location: PromoLocation): LovooPromoBannerConfig? {
        return bannerVariants.getValue(config)
                .filter { hasCreative("lovooBannerAd", it) && getAvailableRegions("lovooBannerAd", it).let { regions -> regions.isEmpty() || allowList(regions, location) } }
                .map { buildBannerConfig("lovooBannerAd", it, location) }
                .shuffled()
                .firstOrNull()
    }

    /**
     * A region entry matches either the bare country or the whole string form of the location, so
     * the list can target a country or something finer.
     */
    private fun allowList(availableRegions: List<String>, promoLocation: PromoLocation): Boolean {
        return availableRegions.contains(promoLocation.country)
                || availableRegions.contains(promoLocation.toString())
    }

    /**
     * The optional fields (style, background, texts) stay null when their keys are missing. The
     * creative has already been checked by hasCreative in the getters' filter.
     */
    private fun buildTabConfig(@LovooPromoPlacement promoType: String, variant: String, location: PromoLocation): LovooPromoTabConfig {
        val creative = getCreative(promoType, variant)
        val visualStyle = getVisualStyle(promoType, variant)
        val backgroundImage = getBackgroundImage(promoType, variant)
        val hasAwardImage = hasAwardImage(promoType, variant)
        val largeText = getLargeText(promoType, variant)
        val subtext = getSubtext(promoType, variant)
        return LovooPromoTabConfig(creative, location, hasAwardImage, backgroundImage, visualStyle, largeText, subtext)
    }

    private fun buildBannerConfig(@LovooPromoPlacement promoType: String, variant: String, location: PromoLocation): LovooPromoBannerConfig {
        val creative = getCreative(promoType, variant)
        val bannerColor = getBannerColor(promoType, variant)
        val backgroundImage = getBackgroundImage(promoType, variant)
        val text = getText(promoType, variant)
        return LovooPromoBannerConfig(creative, location, backgroundImage, text, bannerColor)
    }

    /**
     * Both null and "" count as missing here, and this check decides which variants can be shown
     * at all.
     */
    private fun hasCreative(@LovooPromoPlacement promoType: String, variant: String) = !config.getString("$promoType.$variant.creative").isNullOrEmpty()

    private fun getCreative(@LovooPromoPlacement promoType: String, variant: String)
            = config.getString("$promoType.$variant.creative") ?: "${variant}_$promoType"

    private fun getAvailableRegions(@LovooPromoPlacement promoType: String, variant: String)
            = config.getStringList("$promoType.$variant.availableRegion")

    private fun hasAwardImage(@LovooPromoPlacement promoType: String, variant: String)
            = config.getBoolean("$promoType.$variant.awardImagePresent")

    private fun getLargeText(@LovooPromoPlacement promoType: String, variant: String)
            = config.getString("$promoType.$variant.largeText")

    private fun getSubtext(@LovooPromoPlacement promoType: String, variant: String)
            = config.getString("$promoType.$variant.subtext")

    private fun getBackgroundImage(@LovooPromoPlacement promoType: String, variant: String)
            = config.getString("$promoType.$variant.backgroundImage")

    private fun getVisualStyle(@LovooPromoPlacement promoType: String, variant: String)
            = config.getString("$promoType.$variant.visualStyle")
            ?.let {
                try {
                    // The stored name is upper-cased before the enum lookup. A value that names no
                    // constant throws inside valueOf, and that throw is turned into null, so a bad
                    // style setting never breaks config building.
                    LovooPromoVisualStyle.valueOf(it.toUpperCase())
                } catch (ex: Exception) {
                    null
                }
            }

    private fun getText(@LovooPromoPlacement promoType: String, variant: String)
            = config.getString("$promoType.$variant.text")

    private fun getBannerColor(@LovooPromoPlacement promoType: String, variant: String)
            = config.getString("$promoType.$variant.bannerColor")

    private fun isIntervalElapsed(config: ConfigContainer, userId: Long): Boolean {
        val intervalInSecs =  bannerDisplayInterval.getValue(config)
        return when {
            // An interval of 0 always passes, so the banner shows on every check.
            intervalInSecs == 0 -> return true
            // A userId of 0 always passes, whatever the interval is.
            userId == 0L -> true
            intervalInSecs * 1000L >= userId -> false
            else -> true
        }
    }
}
