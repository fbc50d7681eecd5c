/*
 * Exposes LiveConfig's topStreamerConfig as a reusable KProperty1 by delegating to the property
 * reference.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.TopStreamerConfig

import kotlin.reflect.KProperty1

internal object TopStreamerConfigProperty : KProperty1<LiveConfig, TopStreamerConfig> by LiveConfig::topStreamerConfig
