package io.wondrous.sns.data.model.nextguest

/**
 * Which viewers may join the next-guest game more than once, as the api names it in [apiValue].
 */
enum class NextGuestAllowRepeats(val apiValue: String) {
    ALL("all"),
    FAVORITES("favorites"),
    NOBODY("nobody");

    companion object {
        /**
         * The setting the api value names; a missing or unknown value allows everyone.
         */
        @JvmStatic
        fun from(value: String?): NextGuestAllowRepeats = values().find { it.apiValue == value } ?: ALL
    }
}
