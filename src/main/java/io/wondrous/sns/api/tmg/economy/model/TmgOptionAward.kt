package io.wondrous.sns.api.tmg.economy.model

/**
 * An award that gives one of its [options], keyed by option id.
 */
data class TmgOptionAward(
    val options: Map<String, TmgProductAwardOption>
)
