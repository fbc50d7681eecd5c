/*
 * Exposes the three treasure drop flags from a ConfigContainer, each backed by a shared
 * BooleanExperiment that is created with OFF as its default. Each method reads its flag directly,
 * so the methods do not depend on one another.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.TreasureDropConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgTreasureDropConfig(
        private val config: ConfigContainer = EmptyConfigContainer()
): TreasureDropConfig {

    companion object {
        @JvmField
        val enabled = BooleanExperiment.createExperiment("treasuredrop.enabled", BooleanVariant.OFF)
        @JvmField
        val canStartAsStreamer = BooleanExperiment.createExperiment("treasuredrop.canStart.streamer", BooleanVariant.OFF)
        @JvmField
        val canStartAsViewer = BooleanExperiment.createExperiment("treasuredrop.canStart.viewer", BooleanVariant.OFF)
    }

    /**
     * Visibility comes from the streamer start flag, and claimability below comes from the viewer
     * start flag.
     */
    override fun isDropVisible(): Boolean {
        return canStartAsStreamer.isOn(config)
    }

    override fun isDropClaimable(): Boolean {
        return canStartAsViewer.isOn(config)
    }

    override fun isEnabled(): Boolean {
        return enabled.isOn(config)
    }
}
