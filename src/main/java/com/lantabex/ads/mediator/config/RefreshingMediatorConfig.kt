package com.lantabex.ads.mediator.config

import com.google.gson.JsonObject
import com.lantabex.ads.AdType
import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.config.nestedAs
import com.lantabex.ads.config.toConfigContainer
import com.lantabex.ads.mediator.internal.RefreshStrategy
import com.lantabex.ads.mediator.internal.ViewableRefreshStrategy
import io.reactivex.Observable
import io.wondrous.sns.data.config.ConfigContainer
import java.util.concurrent.TimeUnit

/**
 * Typed view over the refresh part of the ads config (config v2: refresh.banner and refresh.mrec).
 */
class RefreshingMediatorConfig(private val config: ConfigContainer) {

    /** The refresh interval (in seconds) of an ad type, 0 when it is not refreshed. */
    fun defaultInterval(adType: AdType): Long = config.getLong("refresh.${adType.configKey}.defaultInterval")

    /** A new strategy for one request of the ad type, refreshing at its default interval. */
    fun strategy(adType: AdType): RefreshStrategy = ViewableRefreshStrategy(defaultInterval(adType))

    private val AdType.configKey: String
        get() = if (this == AdType.Mrec) "mrec" else "banner"

    companion object {
        /**
         * A repository with one config that refreshes banners and mrecs every [interval].
         */
        fun createTmgAdsConfigRepository(interval: Long, unit: TimeUnit): TmgAdsConfigRepository {
            val refresh = JsonObject().apply {
                listOf("banner", "mrec").forEach { type ->
                    add(type, JsonObject().apply { addProperty("defaultInterval", unit.toSeconds(interval)) })
                }
            }
            val container = nestedAs(refresh, "refresh").toConfigContainer()
            return object : TmgAdsConfigRepository {
                override fun getAdsConfig(): Observable<ConfigContainer> = Observable.just(container)
            }
        }
    }
}
