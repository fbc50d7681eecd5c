/*
 * Maps the nextDate keys of a ConfigContainer onto NextDateConfig. Each key is declared once in
 * the companion object as a typed experiment descriptor: boolean, integer, long, string or string
 * list. A getter asks its descriptor for that key's value in this instance's container. The
 * grouped getters (marquee, blind date, date night) gather many keys into a new data object on
 * each read. A caller that wants fields which agree with each other should keep the one object it
 * got, not read the property again. The few nullable string experiments are swapped for
 * DateNightConfig's URL constants or an empty card name.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.BlindDateConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.DateNightCoffeeReward
import io.wondrous.sns.data.config.DateNightConfig
import io.wondrous.sns.data.config.DateNightFaceVerification
import io.wondrous.sns.data.config.DateNightPrivateChatLimitation
import io.wondrous.sns.data.config.DateNightPromotionDialog
import io.wondrous.sns.data.config.DateNightTabAnimation
import io.wondrous.sns.data.config.DateNightUrsafe
import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.NextDateMarqueeConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.longExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf

/**
 * Every getter reads the container on each call. The marquee falls back to the defaults of
 * NextDateMarqueeConfig and date night to those of DateNightConfig.
 */
class TmgNextDateConfig(private val config: ConfigContainer = EmptyConfigContainer()) : NextDateConfig {

    override val enabled: Boolean get() = ENABLED.isOn(config)

    override val nueDialogEnabled: Boolean get() = NUE_DIALOG_ENABLED.isOn(config)

    override val gameButtonVisible: Boolean get() = GAME_BUTTON_VISIBLE.isOn(config)

    /**
     * The seconds come straight from the integer experiment, which is declared below without its
     * own default argument.
     */
    override val loadingTimeoutDurationSeconds: Int get() = LOADING_TIMEOUT_SECONDS.getValue(config)

    /**
     * The list is whatever the string-list experiment yields; its descriptor is declared with
     * LiveVideoButtons.NEXT_DATE_STREAMER_BUTTONS_DEFAULT_SORT as its second argument.
     */
    override val streamerButtons: List<String> get() = STREAMER_BUTTONS.getValue(config)

    /**
     * Ten keys under nextDate.marquee are read in turn into one new NextDateMarqueeConfig. The
     * four integer fields come from descriptors declared with 3, 10, 110 and 8 as their second
     * argument.
     */
    override val marqueeConfig: NextDateMarqueeConfig
        get() = NextDateMarqueeConfig(
            enabled = MARQUEE_ENABLED.isOn(config),
            minCount = MARQUEE_MIN_COUNT.getValue(config),
            size = MARQUEE_SIZE.getValue(config),
            displaySize = MARQUEE_DISPLAY_SIZE.getValue(config),
            maxDistanceKm = MARQUEE_MAX_DISTANCE_KM.getValue(config),
            mergeNearMeToHot = MARQUEE_MERGE_NEAR_ME_TO_HOT.isOn(config),
            isBlindDateEnabled = MARQUEE_BLIND_DATE_ENABLED.isOn(config),
            isStreamerAgeEnabled = MARQUEE_STREAMER_AGE_ENABLED.isOn(config),
            decorationEnabled = MARQUEE_DECORATION_ENABLED.isOn(config),
            isDistanceDisplayEnabled = MARQUEE_DISTANCE_DISPLAY_ENABLED.isOn(config)
        )

    override val isShowRecommendedLiveFeedOnMainTab: Boolean get() = RECOMMENDED_LIVE_FEED_ON_MAIN_TAB.isOn(config)

    override val decorateHotSectionItem: Boolean get() = DECORATE_HOT_SECTION_ITEM.isOn(config)

    override val hotHeaderEnabled: Boolean get() = HOT_HEADER_ENABLED.isOn(config)

    override val isAnimatedCountdownTimerEnabled: Boolean get() = ANIMATED_COUNTDOWN_TIMER_ENABLED.isOn(config)

    override val isDeleteDateEnabled: Boolean get() = DELETE_DATE_ENABLED.isOn(config)

    /**
     * Pairs the blind date switch with the number of unblurred seconds per round; both are read
     * again on every access.
     */
    override val blindDateConfig: BlindDateConfig
        get() = BlindDateConfig(
            enabled = BLIND_DATE_ENABLED.isOn(config),
            notBlurredSecondsInRound = BLIND_DATE_NOT_BLURRED_SECONDS.getValue(config)
        )

    /**
     * Builds the whole date night tree from keys under nextDate.dateNight on every read, so each
     * nested object is new as well.
     */
    override val dateNightConfig: DateNightConfig
        get() = DateNightConfig(
            enabled = DATE_NIGHT_ENABLED.isOn(config),
            paused = DATE_NIGHT_PAUSED.isOn(config),
            statusCheckIntervalInMinutes = DATE_NIGHT_STATUS_CHECK_INTERVAL.getValue(config),
            safetyPracticesUrl = DATE_NIGHT_SAFETY_PRACTICES_URL.getValue(config) ?: DateNightConfig.DEFAULT_SAFETY_PRACTICES_URL,
            moreDetailsUrl = DATE_NIGHT_MORE_DETAILS_URL.getValue(config),
            promotionalDialog = DateNightPromotionDialog(enabled = DATE_NIGHT_PROMOTION_DIALOG_ENABLED.isOn(config)),
            liveTabAnimation = DateNightTabAnimation(
                enabled = DATE_NIGHT_LIVE_TAB_ANIMATION_ENABLED.isOn(config),
                repeatCount = DATE_NIGHT_LIVE_TAB_ANIMATION_REPEAT_COUNT.getValue(config)
            ),
            dateTabAnimation = DateNightTabAnimation(
                enabled = DATE_NIGHT_DATE_TAB_ANIMATION_ENABLED.isOn(config),
                repeatCount = DATE_NIGHT_DATE_TAB_ANIMATION_REPEAT_COUNT.getValue(config)
            ),
            privateChatLimitation = DateNightPrivateChatLimitation(
                enabled = DATE_NIGHT_CHAT_LIMITATION_ENABLED.isOn(config),
                renewalPeriodInDays = DATE_NIGHT_CHAT_LIMITATION_RENEWAL_DAYS.getValue(config),
                maxDaysToShowExpDate = DATE_NIGHT_CHAT_LIMITATION_MAX_DAYS_TO_SHOW_EXP_DATE.getValue(config)
            ),
            ursafe = DateNightUrsafe(
                enabled = DATE_NIGHT_URSAFE_ENABLED.isOn(config),
                url = DATE_NIGHT_URSAFE_URL.getValue(config) ?: DateNightConfig.DEFAULT_URSAFE_URL
            ),
            coffeeRewardCard = DateNightCoffeeReward(
                cardName = DATE_NIGHT_COFFEE_CARD_NAME.getValue(config) ?: "",
                placesToVisit = DATE_NIGHT_COFFEE_PLACES_TO_VISIT.getValue(config)
            ),
            faceVerification = DateNightFaceVerification(
                checkIntervalInMillis = DATE_NIGHT_FACE_VERIFICATION_INTERVAL.getValue(config),
                repeatCount = DATE_NIGHT_FACE_VERIFICATION_REPEAT_COUNT.getValue(config)
            )
        )

    /**
     * Each descriptor fixes one dotted key and its value type. Descriptors are made once and
     * shared by every instance; the values are looked up in each instance's own container.
     * Renaming a key string changes which config entry is read, and the compiler does not check
     * it.
     */
    companion object {
        val ENABLED = booleanExperimentOf("nextDate.enabled")
        val NUE_DIALOG_ENABLED = booleanExperimentOf("nextDate.nueDialogEnabled")
        val GAME_BUTTON_VISIBLE = booleanExperimentOf("nextDate.gameButtonVisible")
        val LOADING_TIMEOUT_SECONDS = integerExperimentOf("nextDate.loadingTimeoutDurationSeconds")
        // The second argument supplies the button order used for STREAMER_BUTTONS; the list's
        // element strings are read as they come.
        val STREAMER_BUTTONS =
            stringListExperimentOf("nextDate.streamerButtons", LiveVideoButtons.NEXT_DATE_STREAMER_BUTTONS_DEFAULT_SORT)
        val MARQUEE_ENABLED = booleanExperimentOf("nextDate.marquee.enabled")
        // These four marquee integers are the only ones in this block given an explicit second
        // argument besides the date night status interval.
        val MARQUEE_MIN_COUNT = integerExperimentOf("nextDate.marquee.minCount", 3)
        val MARQUEE_SIZE = integerExperimentOf("nextDate.marquee.size", 10)
        val MARQUEE_DISPLAY_SIZE = integerExperimentOf("nextDate.marquee.displaySize", 110)
        val MARQUEE_MAX_DISTANCE_KM = integerExperimentOf("nextDate.marquee.maxDistanceKm", 8)
        val MARQUEE_MERGE_NEAR_ME_TO_HOT = booleanExperimentOf("nextDate.marquee.mergeNearMeToHot")
        val MARQUEE_BLIND_DATE_ENABLED = booleanExperimentOf("nextDate.marquee.blindDateEnabled")
        val MARQUEE_STREAMER_AGE_ENABLED = booleanExperimentOf("nextDate.marquee.streamerAgeEnabled")
        val MARQUEE_DECORATION_ENABLED = booleanExperimentOf("nextDate.marquee.decorationEnabled")
        val MARQUEE_DISTANCE_DISPLAY_ENABLED = booleanExperimentOf("nextDate.marquee.distanceDisplayEnabled")
        val RECOMMENDED_LIVE_FEED_ON_MAIN_TAB = booleanExperimentOf("nextDate.showRecommendedLiveFeedOnMainTab")
        val DECORATE_HOT_SECTION_ITEM = booleanExperimentOf("nextDate.decorateHotSectionItem")
        val HOT_HEADER_ENABLED = booleanExperimentOf("nextDate.hotHeaderEnabled")
        val ANIMATED_COUNTDOWN_TIMER_ENABLED = booleanExperimentOf("nextDate.animatedCountdownTimer.enabled")
        val DELETE_DATE_ENABLED = booleanExperimentOf("nextDate.deleteDateEnabled")
        val BLIND_DATE_ENABLED = booleanExperimentOf("nextDate.blindDate.enabled")
        val BLIND_DATE_NOT_BLURRED_SECONDS = integerExperimentOf("nextDate.blindDate.notBlurredSecondsInRound")
        val DATE_NIGHT_ENABLED = booleanExperimentOf("nextDate.dateNight.enabled")
        val DATE_NIGHT_PAUSED = booleanExperimentOf("nextDate.dateNight.paused")
        // The status check interval takes DateNightConfig.DEFAULT_STATUS_CHECK_INTERVAL_IN_MINUTES
        // as its second argument, so the number lives with DateNightConfig and not here.
        val DATE_NIGHT_STATUS_CHECK_INTERVAL = integerExperimentOf(
            "nextDate.dateNight.statusCheckIntervalInMinutes",
            DateNightConfig.DEFAULT_STATUS_CHECK_INTERVAL_IN_MINUTES
        )
        val DATE_NIGHT_SAFETY_PRACTICES_URL = stringExperimentOf("nextDate.dateNight.safetyPracticesUrl")
        val DATE_NIGHT_MORE_DETAILS_URL = stringExperimentOf("nextDate.dateNight.moreDetailsUrl")
        val DATE_NIGHT_PROMOTION_DIALOG_ENABLED = booleanExperimentOf("nextDate.dateNight.promotionalDialog.enabled")
        val DATE_NIGHT_LIVE_TAB_ANIMATION_ENABLED = booleanExperimentOf("nextDate.dateNight.liveTabAnimation.enabled")
        val DATE_NIGHT_LIVE_TAB_ANIMATION_REPEAT_COUNT = integerExperimentOf("nextDate.dateNight.liveTabAnimation.repeatCount")
        val DATE_NIGHT_DATE_TAB_ANIMATION_ENABLED = booleanExperimentOf("nextDate.dateNight.dateTabAnimation.enabled")
        val DATE_NIGHT_DATE_TAB_ANIMATION_REPEAT_COUNT = integerExperimentOf("nextDate.dateNight.dateTabAnimation.repeatCount")
        val DATE_NIGHT_CHAT_LIMITATION_ENABLED = booleanExperimentOf("nextDate.dateNight.privateChatLimitation.enabled")
        val DATE_NIGHT_CHAT_LIMITATION_RENEWAL_DAYS =
            integerExperimentOf("nextDate.dateNight.privateChatLimitation.renewalPeriodInDays")
        val DATE_NIGHT_CHAT_LIMITATION_MAX_DAYS_TO_SHOW_EXP_DATE =
            integerExperimentOf("nextDate.dateNight.privateChatLimitation.maxDaysToShowExpDate")
        val DATE_NIGHT_URSAFE_ENABLED = booleanExperimentOf("nextDate.dateNight.ursafe.enabled")
        val DATE_NIGHT_URSAFE_URL = stringExperimentOf("nextDate.dateNight.ursafe.url")
        val DATE_NIGHT_COFFEE_CARD_NAME = stringExperimentOf("nextDate.dateNight.coffeeRewardCard.cardName")
        val DATE_NIGHT_COFFEE_PLACES_TO_VISIT = stringListExperimentOf("nextDate.dateNight.coffeeRewardCard.placesToVisit")
        // Declared as a long experiment so that millisecond intervals are read as Long, matching
        // checkIntervalInMillis.
        val DATE_NIGHT_FACE_VERIFICATION_INTERVAL = longExperimentOf("nextDate.dateNight.faceVerification.checkIntervalInMillis")
        val DATE_NIGHT_FACE_VERIFICATION_REPEAT_COUNT = integerExperimentOf("nextDate.dateNight.faceVerification.repeatCount")
    }
}
