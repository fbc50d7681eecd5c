package sns.live.subs.data

/**
 * The two kinds of subscription sold: to a streamer, or the premium one.
 */
enum class SubsType {
    PREMIUM,
    STREAMER
}
