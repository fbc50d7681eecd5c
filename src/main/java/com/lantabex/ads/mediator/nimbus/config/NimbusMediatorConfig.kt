package com.lantabex.ads.mediator.nimbus.config

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * Typed view over the Nimbus part of the ads config. Two configs are equal when their containers
 * are, so an unchanged config does not start the SDK again.
 */
data class NimbusMediatorConfig(private val config: ConfigContainer) {

    val publisherKey: String
        get() = PUBLISHER_KEY.getValue(config)
                ?: throw IllegalStateException("publisherKey is null")

    val apiKey: String
        get() = API_KEY.getValue(config)
                ?: throw IllegalStateException("apiKey is null")

    val isTestModeEnabled: Boolean
        get() = TEST_MODE.isOn(config)

    companion object {
        private val PUBLISHER_KEY = StringExperiment.createExperiment("mediation.nimbus.publisherKey")
        private val API_KEY = StringExperiment.createExperiment("mediation.nimbus.apiKey")
        private val TEST_MODE = BooleanExperiment.createExperiment("mediation.nimbus.testMode", BooleanVariant.OFF)
    }
}
