/*
 * Groups the date night settings into one data class: enabled and paused flags, a status-check
 * interval, links, and nested configs for the dialog, animations, chat limit, safety, reward card
 * and face verification. moreDetailsUrl is the only nullable field.
 */
package io.wondrous.sns.data.config

data class DateNightConfig(
    val enabled: Boolean,
    val paused: Boolean,
    val statusCheckIntervalInMinutes: Int,
    val safetyPracticesUrl: String,
    val moreDetailsUrl: String?,
    val promotionalDialog: DateNightPromotionDialog,
    val liveTabAnimation: DateNightTabAnimation,
    val dateTabAnimation: DateNightTabAnimation,
    val privateChatLimitation: DateNightPrivateChatLimitation,
    val ursafe: DateNightUrsafe,
    val coffeeRewardCard: DateNightCoffeeReward,
    val faceVerification: DateNightFaceVerification
) {

    companion object {
        /**
         * This value is in minutes, like statusCheckIntervalInMinutes, so 30 means one status
         * check every half hour.
         */
        const val DEFAULT_STATUS_CHECK_INTERVAL_IN_MINUTES = 30

        const val DEFAULT_SAFETY_PRACTICES_URL = "https://www.datingapp.example/safety/"

        const val DEFAULT_URSAFE_URL = "https://ursafe.com/"
    }
}
