/*
 * Extension helpers that wrap a ConfigService in the mapping or trigger delegate.
 */
package io.wondrous.sns.data.config

import com.selvetor.config.ConfigService
import io.reactivex.Observable

fun ConfigService.mapConfig(
    mapper: (ConfigContainer) -> ConfigContainer,
): ConfigService = ConfigServiceMappingDelegate(this, mapper)

/**
 * Each trigger emission switches to a new container subscription.
 */
fun ConfigService.withTrigger(
    trigger: Observable<Unit>
): ConfigService = ConfigServiceTriggerDelegate(this, trigger)
