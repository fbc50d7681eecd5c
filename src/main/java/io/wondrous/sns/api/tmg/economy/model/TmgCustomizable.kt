package io.wondrous.sns.api.tmg.economy.model

/**
 * What a product lets the user set; for a spotlight, how long it lasts.
 */
data class TmgCustomizable(
    val spotlight: Spotlight?
) {

    data class Spotlight(
        val duration: Long
    )
}
