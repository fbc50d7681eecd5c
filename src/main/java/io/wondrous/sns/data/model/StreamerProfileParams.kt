package io.wondrous.sns.data.model

/**
 * The parts a streamer profile request can include, by the [value] the api takes in its include
 * list.
 */
enum class StreamerProfileParams(val value: String) {
    TOP_FANS("topFans"),
    COUNTERS("counters"),
    BROADCAST("broadcast"),
    BATTLES("battles"),
    LEVEL("level"),
    BALANCE("balance"),
    SOCIALS("socials")
}
