package io.wondrous.sns.feed2

import io.wondrous.sns.data.config.NextDateConfig

/**
 * Maps the next date config to the part of it the next date live feed reads.
 */
object SnsNextDateConfigTransforms {

    @JvmStatic
    fun transform(config: NextDateConfig): SnsNextDateConfig =
        SnsNextDateConfig(
            enabled = config.enabled,
            decorateHotSectionItem = config.decorateHotSectionItem
        )
}
