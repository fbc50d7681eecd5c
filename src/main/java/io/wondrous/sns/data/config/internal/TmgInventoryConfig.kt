/*
 * Exposes inventory cache lifetimes and the reload-on-change flag, reading each from the
 * ConfigContainer on every call. With no overrides, the self-user TTL is 18,000 seconds (5 hours),
 * the general TTL is 5 seconds and reloading is on.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.InventoryConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

class TmgInventoryConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : InventoryConfig {

    companion object {

        private val SELF_USER_CACHE_TTL = integerExperimentOf("inventory.selfUserCacheTtlSeconds", TimeUnit.HOURS.toSeconds(5).toInt())
        private val CACHE_TTL = integerExperimentOf("inventory.cacheTtlSeconds", 5)
        private val RELOAD_ON_CHANGED_EVENT = booleanExperimentOf("inventory.reloadOnChangedEvent", BooleanVariant.ON)
    }

    /**
     * The experiments hold Int seconds and are widened to Long for the interface.
     */
    override fun getCacheTtlSeconds() = CACHE_TTL.getValue(config).toLong()
    override fun getReloadOnChangedEvent() = RELOAD_ON_CHANGED_EVENT.isOn(config)
    override fun getSelfUserCacheTtlSeconds() = SELF_USER_CACHE_TTL.getValue(config).toLong()
}
