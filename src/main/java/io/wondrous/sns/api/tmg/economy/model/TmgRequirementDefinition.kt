package io.wondrous.sns.api.tmg.economy.model

/**
 * One requirement of a product as the server sends it: what kind (subscription, inventory), whom
 * it applies to (PURCHASER or RECIPIENT) and the value to hold.
 */
data class TmgRequirementDefinition(
    val type: String,
    val target: String,
    val value: String
)
