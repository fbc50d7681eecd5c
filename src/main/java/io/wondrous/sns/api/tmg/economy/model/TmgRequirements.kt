package io.wondrous.sns.api.tmg.economy.model

/**
 * A product's requirements: all of [all], at least one of [any] and none of [none] must be met.
 */
data class TmgRequirements(
    val all: List<TmgRequirementDefinition> = emptyList(),
    val any: List<TmgRequirementDefinition> = emptyList(),
    val none: List<TmgRequirementDefinition> = emptyList()
)
