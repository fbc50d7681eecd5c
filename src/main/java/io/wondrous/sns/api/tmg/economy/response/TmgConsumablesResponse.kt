package io.wondrous.sns.api.tmg.economy.response

import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem

/**
 * The consumables catalog: the plain products (boosts, spotlights, keys) and the mystery boxes.
 */
data class TmgConsumablesResponse(
    val items: List<ConsumablesResponseItem.Item> = emptyList(),
    val mysteryBoxes: List<ConsumablesResponseItem.MysteryBox> = emptyList()
)
