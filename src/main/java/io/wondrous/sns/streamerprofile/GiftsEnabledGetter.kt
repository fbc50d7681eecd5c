/*
 * Reads the gifts-enabled flag from the economy config.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.config.EconomyConfig

private object GiftsEnabledGetter : (EconomyConfig) -> Boolean {

    override operator fun invoke(config: EconomyConfig) = config.isGiftsEnabled
}
