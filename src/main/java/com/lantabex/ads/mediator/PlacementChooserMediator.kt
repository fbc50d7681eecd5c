package com.lantabex.ads.mediator

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.lantabex.ads.config.ConfigUtils
import com.lantabex.ads.config.TmgAdsConfigRepository
import com.lantabex.ads.config.internal.LegacyJsonConfigRepository

/**
 * Proxy call to the PlacementChooserMediator
 */
fun withSpecialPlacements(
    mediator: AdMediator,
    specialMediator: AdMediator,
    specialBannerPlacements: List<String>,
    specialMrecPlacements: List<String>,
    bannerComparePrices: Boolean? = null,
    mrecComparePrices: Boolean? = null
): AdMediator {
    // Builds a legacy JSON config with "banner" and "mrec" sections, each holding its special
    // placement names.
    val gson = Gson()

    val bannerPlacements = gson.toJsonTree(specialBannerPlacements)
    val mrecPlacements = gson.toJsonTree(specialMrecPlacements)
    val bannerConfig = ConfigUtils.mergeJsonElements(
        ConfigUtils.nestedAs(bannerPlacements, "specialPlacements"),
        bannerComparePrices?.let {
            ConfigUtils.nestedAs(JsonPrimitive(it), "comparePrices")
        } ?: JsonObject()
    )
    val mrecConfig = ConfigUtils.mergeJsonElements(
        ConfigUtils.nestedAs(mrecPlacements, "specialPlacements"),
        mrecComparePrices?.let {
            ConfigUtils.nestedAs(JsonPrimitive(it), "comparePrices")
        } ?: JsonObject()
    )

    val config = ConfigUtils.mergeJsonElements(
        ConfigUtils.nestedAs(bannerConfig, "banner"),
        ConfigUtils.nestedAs(mrecConfig, "mrec")
    )
    val repository = LegacyJsonConfigRepository(config)
    return withSpecialPlacements(mediator, specialMediator, repository)
}

fun withSpecialPlacements(
    mediator: AdMediator,
    specialMediator: AdMediator,
    tmgAdsConfigRepository: TmgAdsConfigRepository
): AdMediator {
    return PlacementChooserMediator(mediator, specialMediator, tmgAdsConfigRepository)
}
