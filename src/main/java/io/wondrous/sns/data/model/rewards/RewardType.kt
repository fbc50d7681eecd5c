package io.wondrous.sns.data.model.rewards

/**
 * A kind of reward provider: its [name], the [category] of offer it gives, and the provider name
 * the api knows it by ([apiName]). Providers may define their own types by extending this class.
 */
open class RewardType(
    val name: String,
    val category: String,
    val apiName: String = name.lowercase()
) {
    override fun toString(): String = name

    companion object {
        const val CATEGORY_VIDEO = "rewardedVideo"
        const val CATEGORY_OFFERWALL = "offerwall"
        const val CATEGORY_SURVEY = "survey"
        const val CATEGORY_INLINE_VIDEO_AD = "inlineVideoAd"

        @JvmField
        val REWARDEDVIDEO = RewardType("REWARDEDVIDEO", CATEGORY_VIDEO, "mopub")

        @JvmField
        val FYBER = RewardType("FYBER", CATEGORY_OFFERWALL)

        @JvmField
        val IRONSOURCE = RewardType("IRONSOURCE", CATEGORY_OFFERWALL)

        @JvmField
        val THEOREMREACH = RewardType("THEOREMREACH", CATEGORY_SURVEY)

        @JvmField
        val ADJOE = RewardType("ADJOE", CATEGORY_OFFERWALL)

        @JvmField
        val APPONBOARD = RewardType("APPONBOARD", CATEGORY_OFFERWALL)
    }
}

/** The types that open an offer list rather than play a video. */
val offerRewards: List<RewardType> =
    listOf(RewardType.FYBER, RewardType.IRONSOURCE, RewardType.ADJOE, RewardType.APPONBOARD)

/** Whether a configured provider value (such as a menu offer) names this type. */
fun RewardType.matches(value: String): Boolean =
    value.equals(name, ignoreCase = true) || value.equals(apiName, ignoreCase = true)
