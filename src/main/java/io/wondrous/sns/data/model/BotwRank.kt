package io.wondrous.sns.data.model

/**
 * A chat sender's place among the broadcast's top three fans, or [NONE].
 */
enum class BotwRank {
    NONE,
    GOLD,
    SILVER,
    BRONZE
}
