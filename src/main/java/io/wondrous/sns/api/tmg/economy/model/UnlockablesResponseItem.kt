package io.wondrous.sns.api.tmg.economy.model

import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

/**
 * An unlockable product as the server lists it; [unlocked] is set when the server itself says
 * whether the user has it.
 */
data class UnlockablesResponseItem(
    val productId: String,
    val productSku: String,
    val purchase: TmgProductCost,
    val exchange: TmgProductCost,
    val details: UnlockablesDetails,
    val requirements: TmgRequirements = TmgRequirements(),
    val sortWeight: Int = 0,
    val purchasable: Boolean = false,
    val unlocked: Boolean? = null
)
