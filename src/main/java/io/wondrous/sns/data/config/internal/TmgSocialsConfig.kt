/*
 * Reads social-media settings from a ConfigContainer through experiment objects. Fixed keys live
 * as experiments in the companion object. Per-platform values build a new experiment on each call,
 * from a key that embeds the platform string.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgSocialsConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SocialsConfig {

    /**
     * This is nullable because the experiment is created without a default.
     */
    override val assetsBaseUrl: String?
        get() = SOCIALS_ASSETS_BASE_URL.getValue(config)

    override val enabled: Boolean
        get() = SOCIAL_MEDIA_ENABLED.isOn(config)

    /**
     * The platform string is spliced into the key, so "x" reads
     * "socials.platforms.x.maxHandleLength", with 50 passed as the default.
     */
    override fun getMaxUserNameLength(platform: String): Int = IntegerExperiment
        .createExperiment("socials.platforms.$platform.maxHandleLength", 50).getValue(config)

    override val platforms: List<String>
        get() = SOCIAL_MEDIA_PLATFORMS.getValue(config)

    /**
     * The non-null assertion throws NullPointerException when the experiment yields null, so only
     * platforms with a configured title can be asked for without an exception.
     */
    override fun getTitleForPlatform(platform: String): String = StringExperiment
        .createExperiment("socials.platforms.$platform.title").getValue(config)!!
    override val isDeepLinksEnabled: Boolean
        get() = SOCIAL_MEDIA_DEEP_LINK_ENABLED.isOn(config)

    companion object {
        val SOCIALS_ASSETS_BASE_URL = StringExperiment
            .createExperiment("socials.assetsBaseUrl")

        // Both flags are created with OFF as their default variant.
        val SOCIAL_MEDIA_ENABLED = BooleanExperiment
            .createExperiment("live.socials.enabled", BooleanVariant.OFF)

        val SOCIAL_MEDIA_DEEP_LINK_ENABLED = BooleanExperiment
            .createExperiment("live.socials.enableDeepLinks", BooleanVariant.OFF)

        // Defaults to an empty list, so platforms is empty unless configured.
        val SOCIAL_MEDIA_PLATFORMS = StringListExperiment
            .createExperiment("live.socials.platforms", emptyList())
    }
}
