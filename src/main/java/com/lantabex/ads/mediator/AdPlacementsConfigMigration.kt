/*
 * Builds a v2 placement config from an old one: for banner and mrec, three settings are read and
 * nested under placements.<type>, so "$.banner.comparePrices" becomes
 * "$.placements.banner.comparePrices".
 */
package com.lantabex.ads.mediator

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lantabex.ads.config.nestedAs
import com.lantabex.ads.config.toConfigContainer
import io.wondrous.sns.data.config.ConfigContainer

/**
 * Moves the legacy banner and mrec placement settings ("$.banner.specialPlacements", ...) under
 * the "placements" key of the v2 schema.
 */
internal fun migratePlacementConfigToV2(config: ConfigContainer): ConfigContainer {
    val placements = JsonObject().apply {
        listOf("banner", "mrec").forEach { type ->
            add(type, JsonObject().apply {
                add("specialPlacements", config.getStringList("$.$type.specialPlacements").toJsonArray())
                addProperty("comparePrices", config.getBoolean("$.$type.comparePrices"))
                add("disabledPlacements", config.getStringList("$.$type.disabledPlacements").toJsonArray())
            })
        }
    }
    // The result holds only these placement settings; every other key of the old config is left
    // out.
    return nestedAs(placements, "placements").toConfigContainer()
}

private fun List<String>.toJsonArray() = JsonArray().also { array -> forEach { array.add(it) } }
