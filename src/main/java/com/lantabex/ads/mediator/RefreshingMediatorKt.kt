@file:JvmName("RefreshingMediatorKt")

package com.lantabex.ads.mediator

import androidx.annotation.RestrictTo
import com.google.gson.JsonObject
import com.lantabex.ads.config.mergeJsonElements
import com.lantabex.ads.config.nestedAs
import com.lantabex.ads.config.toConfigContainer
import com.lantabex.ads.mediator.config.RefreshingMediatorConfig
import com.lantabex.ads.plugin.PluginsRegistry
import io.reactivex.Observable
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import java.util.concurrent.TimeUnit

/**
 * This key belongs to the library group and is set by overrideRefreshInterval.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
const val EXTRA_KEY_REFRESH_OVERRIDE = "tmg.refreshOverride"

const val EXTRA_KEY_REFRESH_COUNTDOWN = "tmg.x.refreshCountdown"

const val EXTRA_KEY_ASSUME_REFRESH_INTERVAL = "tmg.x.refresh.assumeInterval"

/**
 * The assumed refresh interval. 0 means the interval is not known.
 */
@get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
val TmgAdRequest.tmgAssumedRefreshInterval: Long
    get() = extras[EXTRA_KEY_ASSUME_REFRESH_INTERVAL] as? Long ?: 0L

/**
 * Adds the assumed refresh interval to this request when it is positive.
 */
internal fun TmgAdRequest.withAssumedRefreshInterval(interval: Long) = if (interval > 0) addExtras(EXTRA_KEY_ASSUME_REFRESH_INTERVAL to interval) else this

/**
 * The refresh countdown attached to this response, if any.
 */
@Suppress("UNCHECKED_CAST")
val TmgAdResponse.refreshCountdown: Observable<Long>?
    get() = (extraData[EXTRA_KEY_REFRESH_COUNTDOWN] as? Observable<Any>)?.map { it as Long }

/**
 * Returns the refresh override for the response.
 */
@get:JvmName("getRefreshOverride")
val TmgAdResponse.refreshOverride: Long?
    get() = (extraData[EXTRA_KEY_REFRESH_OVERRIDE] as? Number)?.toLong()

/**
 * Adds a refresh countdown to a view response.
 * Other responses are returned unchanged.
 */
@JvmName("withRefreshCountdown")
fun TmgAdResponse.withRefreshCountdown(countdown: Observable<Long>) = if (this is TmgAdViewResponse) {
    // Only view responses carry a countdown; any other type ignores it.
    addExtras(
        EXTRA_KEY_REFRESH_COUNTDOWN to countdown
    )
} else this

/**
 * Overrides the refresh interval for this response.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun TmgAdResponse.overrideRefreshInterval(interval: Long?) = when {
    // A null, zero or negative interval leaves the response unchanged, so no override key is
    // written.
    interval == null || interval <= 0 -> this
    this is TmgAdViewResponse -> addExtras(EXTRA_KEY_REFRESH_OVERRIDE to interval)
    else -> this
}

/**
 * Adds refresh behaviour to this mediator when [interval] is positive.
 */
fun AdMediator.withRefresh(interval: Long, unit: TimeUnit): AdMediator {
    // A zero or negative interval returns this mediator unwrapped, so refresh is turned off.
    if (interval <= 0) return this
    return RefreshingMediator(
        delegate = this,
        configRepo = RefreshingMediatorConfig.createTmgAdsConfigRepository(interval, unit),
        overrideHandler = PluginsRegistry.singleton.getRefreshOverrides()
    )
}

/**
 * The result is built only from the banner and mrec refresh sections and is nested under the
 * refresh key.
 */
internal fun ConfigContainer.migrateToConfigV2(): ConfigContainer {
    val autoRefreshConfigs =
        listOf("banner", "mrec").map { type ->
            type to (getContainer("$.$type.refresh") ?: EmptyConfigContainer())
        }
    val newAutoRefreshConfigJson =
        JsonObject().apply {
            autoRefreshConfigs.forEach { (type, refreshContainer) ->
                add(
                    type,
                    mergeJsonElements(
                        JsonObject().apply {
                            // migrated to legacy config v1 defaultIntervalMillis as defaultInterval in config v2 schema
                            if (refreshContainer.getInt("defaultIntervalMillis") > 0)
                                // Integer division turns milliseconds into seconds, so 30000
                                // becomes 30 and 1500 becomes 1.
                                addProperty("defaultInterval", refreshContainer.getInt("defaultIntervalMillis") / 1000)
                            // if both legacy config v1 defaultIntervalMillis and legacy config v2 defaultInterval exists, then defaultInterval takes precedence in config v2
                            if (refreshContainer.getInt("defaultInterval") > 0)
                                // Written after the millisecond value, so a positive
                                // defaultInterval replaces it.
                                addProperty("defaultInterval", refreshContainer.getInt("defaultInterval"))
                            // strategy is copied only when present.
                            refreshContainer.getString("strategy")?.let{ addProperty(
                                "strategy", it) }
                            // These three flags are always written, whatever the source holds.
                            addProperty("hideUntilAdLoaded", refreshContainer.getBoolean("hideUntilAdLoaded"))
                            addProperty("retainSizeAfterLoad", refreshContainer.getBoolean("retainSizeAfterLoad"))
                            addProperty("showCountdownTimer", refreshContainer.getBoolean("showCountdownTimer"))
                        }
                    )
                )
            }
        }
    // nest the migrated config under the key "refresh"
    val mergedExperimentJson = nestedAs(mergeJsonElements(newAutoRefreshConfigJson), "refresh")
    return mergedExperimentJson.toConfigContainer()
}
