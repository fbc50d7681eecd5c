/*
 * Exposes TopStreamerConfig's learn-more URL as a reusable property reference by delegating to it.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.TopStreamerConfig

import kotlin.reflect.KProperty1

internal object LearnMoreUrlProperty : KProperty1<TopStreamerConfig, String> by TopStreamerConfig::learnMoreUrl
