package com.lantabex.ads.mediator.config

import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mediator.TmgAdRequest
import io.reactivex.Observable
import io.wondrous.sns.data.config.ConfigContainer

/**
 * The placements section of the ads config (v2 shape). Per ad type, under "placements.<type>":
 * specialPlacements (the names the special mediator serves), comparePrices and
 * disabledPlacements; each in-content placement under "placements.inContent.<name>".
 */
class AdPlacementsConfig(private val config: ConfigContainer) {

    /** A request without a placement name is always enabled. */
    fun isPlacementEnabled(request: TmgAdRequest): Boolean {
        val placementName = request.placementName ?: return true
        return placementName !in config.getStringList("${typeKey(request.adType)}.disabledPlacements")
    }

    /**
     * For each placement name emitted: whether it is a special placement of [adType], and whether
     * prices are compared for that type. Without names, no placement is special.
     */
    fun observeSpecialPlacementAndComparePricesEnabled(
        adType: AdType,
        placementNameObservable: Observable<String>?
    ): Observable<Pair<Boolean, Boolean>> {
        val comparePrices = config.getBoolean("${typeKey(adType)}.comparePrices")
        if (placementNameObservable == null) return Observable.just(Pair(false, comparePrices))
        return placementNameObservable.map { placementName ->
            Pair(placementName in config.getStringList("${typeKey(adType)}.specialPlacements"), comparePrices)
        }
    }

    /** Null when no in-content config is set for [placementName]. */
    fun getInContentPlacementConfig(placementName: String): AdPlacementConfig? =
        config.getContainer("$PLACEMENTS.inContent.$placementName")?.let { AdPlacementConfig(it) }

    private fun typeKey(adType: AdType) = "$PLACEMENTS.${adType.name.lowercase()}"

    private companion object {
        const val PLACEMENTS = "$.placements"
    }
}

/** Logs every lookup in this config under [tag]. */
fun ConfigContainer.setCallbacks(tag: String): ConfigContainer = setCallbacks(object : ConfigContainer.Callbacks {
    override fun onHit(name: String, value: Any?) {
        AdsLogging.logd("$name = $value", tag)
    }

    override fun onMiss(name: String, defValue: Any?) {
        AdsLogging.logd("$name not set, using $defValue", tag)
    }

    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        AdsLogging.logw("$name: $comment, found $actualValue, using $reconciledValue", tag)
    }
})
