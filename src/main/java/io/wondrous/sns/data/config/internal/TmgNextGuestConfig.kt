/*
 * Maps the Next Guest feature's remote experiment keys onto the NextGuestConfig interface, reading
 * every value from the ConfigContainer passed in. Each key and its fallback are declared once in
 * the companion object, and the overridden properties read them through isOn or getValue. Every
 * property except joinTooltip is a custom getter, so each access reads the container again. The
 * grouped getters build a fresh NextGuestFaceObscureConfig, NextGuestFaceObscuredConfig or
 * NextGuestHostSettings on every call. joinTooltip is built once at construction and keeps
 * whatever the container returned at that moment.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.JoinTooltipConfig
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.config.NextGuestFaceObscureConfig
import io.wondrous.sns.data.config.NextGuestFaceObscuredConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.floatExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings

/**
 * When no argument is given, the experiments are read from an EmptyConfigContainer.
 */
class TmgNextGuestConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : NextGuestConfig {

    /**
     * These entries are shared by all instances, and each one pairs a key with a fallback value.
     * Every boolean experiment here falls back to OFF, except the join button one.
     */
    private companion object {
        /**
         * This is the fallback for the join tooltip interval experiment, and the experiment key
         * names its unit as minutes.
         */
        const val DEFAULT_JOIN_TOOLTIP_INTERVAL = 60
        /**
         * This is the fallback passed to NEXT_GUEST_LOADING_TIMEOUT, which loadingTimeout exposes.
         */
        const val DEFAULT_LOADING_TIMEOUT = 20

        val NEXT_GUEST_ENABLED = booleanExperimentOf("live.nextGuest.enabled", BooleanVariant.OFF)
        val NEXT_GUEST_NEW_USER_EXPERIENCE_ENABLED =
            booleanExperimentOf("live.nextGuest.newUserExperience.streamerEnabled", BooleanVariant.OFF)
        val NEXT_GUEST_STREAMER_BUTTONS =
            stringListExperimentOf("live.nextGuest.streamerButtons", LiveVideoButtons.NEXT_GUEST_STREAMER_BUTTONS_DEFAULT_SORT)
        val NEXT_GUEST_HOST_SETTINGS_ROUND_TIME_ENABLED =
            booleanExperimentOf("live.nextGuest.hostSettings.roundTime.enabled", BooleanVariant.OFF)
        val NEXT_GUEST_HOST_SETTINGS_DEFAULT_ROUND_TIME_IN_SEC =
            integerExperimentOf("live.nextGuest.hostSettings.roundTime.defaultRoundTimeInSec", 90)
        val NEXT_GUEST_HOST_SETTINGS_ALLOW_REPEATS_ENABLED =
            booleanExperimentOf("live.nextGuest.hostSettings.allowRepeats.enabled", BooleanVariant.OFF)
        /**
         * This is declared without a fallback, so its value can be null, and hostSettings replaces
         * null with NextGuestAllowRepeats.ALL.apiValue.
         */
        val NEXT_GUEST_HOST_SETTINGS_DEFAULT_ALLOW_REPEATS =
            stringExperimentOf("live.nextGuest.hostSettings.allowRepeats.defaultRepeats")
        val NEXT_GUEST_JOIN_TOOLTIP_ENABLED =
            booleanExperimentOf("live.nextGuest.joinTooltip.enabled", BooleanVariant.OFF)
        val NEXT_GUEST_JOIN_TOOLTIP_INTERVAL =
            integerExperimentOf("live.nextGuest.joinTooltip.intervalInMin", DEFAULT_JOIN_TOOLTIP_INTERVAL)
        val NEXT_GUEST_VIEWER_QUEUE_COUNT_ENABLED =
            booleanExperimentOf("live.nextGuest.queueCount.viewerEnabled", BooleanVariant.OFF)
        val NEXT_GUEST_STREAMER_ICON_TOOLTIP_ENABLED =
            booleanExperimentOf("live.nextGuest.streamerIcon.tooltipEnabled", BooleanVariant.OFF)
        val NEXT_GUEST_ANIMATED_COUNTDOWN_TIMER_ENABLED =
            booleanExperimentOf("live.nextGuest.animatedCountdownTimer.enabled", BooleanVariant.OFF)
        val NEXT_GUEST_LOADING_TIMEOUT =
            integerExperimentOf("live.nextGuest.loadingTimeout", DEFAULT_LOADING_TIMEOUT)
        val NEXT_GUEST_FACE_OBSCURE_ENABLED =
            booleanExperimentOf("live.nextGuest.obscure.enabled", BooleanVariant.OFF)
        val NEXT_GUEST_FACE_OBSCURE_JUNIOR_VIEWER_LEVEL_ENABLED =
            booleanExperimentOf("live.nextGuest.obscure.enabledForJuniorViewerLevel", BooleanVariant.OFF)
        /**
         * The face obscure numbers all fall back to 0 or 0f and are read only together, in
         * faceObscureConfig.
         */
        val NEXT_GUEST_FACE_OBSCURE_INIT_FRAMES_THRESHOLD =
            integerExperimentOf("live.nextGuest.obscure.initialFramesCountThreshold", 0)
        val NEXT_GUEST_FACE_OBSCURE_ALLOWED_FRAMES_WITHOUT_FACE =
            integerExperimentOf("live.nextGuest.obscure.numberOfAllowedFramesWithoutFace", 0)
        val NEXT_GUEST_FACE_OBSCURE_MIN_PERCENT_IN_FRAME =
            floatExperimentOf("live.nextGuest.obscure.minimumFacePercentageInFrame", 0f)
        val NEXT_GUEST_FACE_OBSCURE_BLUR_RADIUS =
            integerExperimentOf("live.nextGuest.obscure.blurRadius", 0)
        val NEXT_GUEST_FACE_OBSCURED_ENABLED =
            booleanExperimentOf("live.nextGuest.faceObscured.enabled", BooleanVariant.OFF)
        val NEXT_GUEST_FACE_OBSCURED_LEVEL =
            integerExperimentOf("live.nextGuest.faceObscured.level", 0)
        val NEXT_GUEST_FEED_DECORATION_ENABLED = booleanExperimentOf("live.nextGuest.liveDecorations.feedEnabled", BooleanVariant.OFF)
        val NEXT_GUEST_MARQUEE_DECORATION_ENABLED = booleanExperimentOf("live.nextGuest.liveDecorations.marqueeEnabled", BooleanVariant.OFF)
        val NEXT_GUEST_SHOW_IN_GUEST_MENU = booleanExperimentOf("live.nextGuest.showInGuestMenu", BooleanVariant.OFF)
        /**
         * This is the only boolean experiment here whose fallback is ON rather than OFF.
         */
        val NEXT_GUEST_JOIN_BUTTON_ENABLED = booleanExperimentOf("live.nextGuest.joinButton.enabled", BooleanVariant.ON)

    }

    /**
     * This is evaluated once, when the object is constructed, unlike the getters below, so it does
     * not re-read the container on later accesses.
     */
    override val joinTooltip = JoinTooltipConfig(
        NEXT_GUEST_JOIN_TOOLTIP_ENABLED.isOn(config),
        NEXT_GUEST_JOIN_TOOLTIP_INTERVAL.getValue(config)
    )

    /**
     * This is the master switch, but only streamerIconTooltipEnabled combines it with another
     * flag, and the other properties do not check it.
     */
    override val enabled: Boolean get() = NEXT_GUEST_ENABLED.isOn(config)

    override val animatedCountdownTimerEnabled: Boolean get() = NEXT_GUEST_ANIMATED_COUNTDOWN_TIMER_ENABLED.isOn(config)

    /**
     * A new object is assembled from six experiments on each access, so two reads may differ if
     * the container's values change in between.
     */
    override val faceObscureConfig: NextGuestFaceObscureConfig
        get() = NextGuestFaceObscureConfig(
            enabled = NEXT_GUEST_FACE_OBSCURE_ENABLED.isOn(config),
            enabledForJuniorViewerLevel = NEXT_GUEST_FACE_OBSCURE_JUNIOR_VIEWER_LEVEL_ENABLED.isOn(config),
            initialFramesCountThreshold = NEXT_GUEST_FACE_OBSCURE_INIT_FRAMES_THRESHOLD.getValue(config),
            numberOfAllowedFramesWithoutFace = NEXT_GUEST_FACE_OBSCURE_ALLOWED_FRAMES_WITHOUT_FACE.getValue(config),
            minimumFacePercentageInFrame = NEXT_GUEST_FACE_OBSCURE_MIN_PERCENT_IN_FRAME.getValue(config),
            blurRadius = NEXT_GUEST_FACE_OBSCURE_BLUR_RADIUS.getValue(config)
        )

    /**
     * Each access pairs the faceObscured flag with its level, which falls back to 0.
     */
    override val faceObscured: NextGuestFaceObscuredConfig
        get() = NextGuestFaceObscuredConfig(
            enabled = NEXT_GUEST_FACE_OBSCURED_ENABLED.isOn(config),
            level = NEXT_GUEST_FACE_OBSCURED_LEVEL.getValue(config)
        )

    override val feedDecorationEnabled: Boolean
        get() = NEXT_GUEST_FEED_DECORATION_ENABLED.isOn(config)

    /**
     * The arguments are passed by position, so their order must match the NextGuestHostSettings
     * constructor: round time flag, default round time, allow-repeats flag, then the repeats
     * string.
     */
    override val hostSettings: NextGuestHostSettings
        get() = NextGuestHostSettings(
            NEXT_GUEST_HOST_SETTINGS_ROUND_TIME_ENABLED.isOn(config),
            NEXT_GUEST_HOST_SETTINGS_DEFAULT_ROUND_TIME_IN_SEC.getValue(config),
            NEXT_GUEST_HOST_SETTINGS_ALLOW_REPEATS_ENABLED.isOn(config),
            NEXT_GUEST_HOST_SETTINGS_DEFAULT_ALLOW_REPEATS.getValue(config) ?: NextGuestAllowRepeats.ALL.apiValue
        )

    override val joinButtonEnabled: Boolean
        get() = NEXT_GUEST_JOIN_BUTTON_ENABLED.isOn(config)

    override val loadingTimeout: Int
        get() = NEXT_GUEST_LOADING_TIMEOUT.getValue(config)

    override val marqueeDecorationEnabled: Boolean
        get() = NEXT_GUEST_MARQUEE_DECORATION_ENABLED.isOn(config)

    override val newUserExperienceEnabled: Boolean
        get() = NEXT_GUEST_NEW_USER_EXPERIENCE_ENABLED.isOn(config)
    override val showInGuestMenu: Boolean
        get() = NEXT_GUEST_SHOW_IN_GUEST_MENU.isOn(config)
    /**
     * The fallback is LiveVideoButtons.NEXT_GUEST_STREAMER_BUTTONS_DEFAULT_SORT, and the list
     * order is returned as read.
     */
    override val streamerButtons: List<String>
        get() = NEXT_GUEST_STREAMER_BUTTONS.getValue(config)
    /**
     * This is true only when both the master flag and the icon tooltip flag are on. For example,
     * master OFF with tooltip ON gives false.
     */
    override val streamerIconTooltipEnabled: Boolean
        get() = NEXT_GUEST_ENABLED.isOn(config) && NEXT_GUEST_STREAMER_ICON_TOOLTIP_ENABLED.isOn(config)
    override val viewerQueueCountEnabled: Boolean
        get() = NEXT_GUEST_VIEWER_QUEUE_COUNT_ENABLED.isOn(config)
}
