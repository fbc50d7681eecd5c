/*
 * Implements BattlesConfig by reading named experiments from an injected ConfigContainer. The
 * experiment definitions live in the companion object, and each one pairs a config key with a
 * fallback value. Most getters read the container again on every call, so they reflect its current
 * contents. The streak setting is the exception: it is read once, when the object is built. A few
 * getters reshape the raw value before returning it: they convert seconds to milliseconds, add a
 * sound-file extension, parse a list of strings into ints, or wrap a nested container for end
 * animations.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.BattlesQueueReminderConfig
import io.wondrous.sns.data.config.BattlesStreaksConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import sns.anim.scene.data.config.SnsAnimationSceneConfig
import sns.anim.scene.data.tmg.TmgAnimationSceneConfig
import java.util.concurrent.TimeUnit

/**
 * The container defaults to an EmptyConfigContainer, so the class can be built without any config
 * source. Every getter except getStreaks reads through this same container.
 */
class TmgBattlesConfig(private val config: ConfigContainer = EmptyConfigContainer()) : BattlesConfig {

    // evaluated once when the config is created
    private val streaks: BattlesStreaksConfig =
        BattlesStreaksConfig(isEnabled = IS_STREAK_COUNTER_ENABLED.isOn(config))

    /**
     * Nearly all boolean getters follow this pattern: each delegates to isOn of its companion
     * experiment against the current container.
     */
    override fun getBattlesEnabled(): Boolean = IS_ENABLED.isOn(config)

    /**
     * Returns the snapshot taken at construction. A change to "battles.streaks.enabled" in the
     * container afterwards is not seen here, unlike the other getters.
     */
    override fun getStreaks(): BattlesStreaksConfig = streaks

    /**
     * Nullable because ASSET_BASE_URL is declared without a fallback value.
     */
    override fun getAssetBaseUrl(): String? = ASSET_BASE_URL.getValue(config)

    override fun getBattlesNueDialogEnabled(): Boolean = NUE_DIALOG_ENABLED.isOn(config)

    override fun getStartScreenWithSearchEnabled(): Boolean = START_SCREEN_WITH_SEARCH_ENABLED.isOn(config)

    /**
     * Returns the configured integer, which falls back to 10 as declared in the companion.
     */
    override fun getChallengersListSearchMinItems(): Int = CHALLENGERS_LIST_SEARCH_MIN_ITEMS.getValue(config)

    override fun getDisplayChallengersList() = DISPLAYS_CHALLENGERS_LIST.isOn(config)

    override fun getCanStartBattle(): Boolean = CAN_START_BATTLE.isOn(config)

    override fun getBattleTagInFeedEnabled() = SHOWS_TAGS_IN_FEED.isOn(config)

    override fun getVsIconInFeedEnabled() = SHOWS_VS_ICON_IN_FEED.isOn(config)

    override fun getCanSkipBattle(): Boolean = SKIP_BATTLE.isOn(config)

    override fun getCanShowFavoriteInCooldown(): Boolean = CAN_SHOW_FAVORITE_DURING_COOLDOWN.isOn(config)

    override fun getAnimatedGiftsIconsEnabled(): Boolean = ANIMATED_GIFTS_ICONS_ENABLED.isOn(config)

    override fun getCanRematchBattle(): Boolean = CAN_REMATCH_BATTLE.isOn(config)

    /**
     * Reads the nested "battles.endAnimations" section. When it is absent, an EmptyConfigContainer
     * is substituted so that TmgAnimationSceneConfig always gets a non-null container. A new scene
     * config is created on every call.
     */
    override fun getEndAnimations(): SnsAnimationSceneConfig {
        val animationsEndContainer = config.getContainer("battles.endAnimations") ?: EmptyConfigContainer()
        return TmgAnimationSceneConfig(animationsEndContainer)
    }

    /**
     * One of the few flags whose experiment falls back to ON, so the end-of-battle chat message
     * shows unless it is turned off.
     */
    override fun getCanShowBattlesEndChatMessage(): Boolean = SHOW_BATTLES_END_MESSAGE.isOn(config)

    override fun getCanShowBattleWinsInStreamerProfile(): Boolean = SHOW_WINS_IN_STREAMER_PROFILE.isOn(config)

    /**
     * Returns the configured integer, which falls back to 1.
     */
    override fun getMinimumWinsStreamerProfile(): Int = MINIMUM_WINS_REQUIRED_STREAMER_PROFILE.getValue(config)

    /**
     * Null passes straight through, because BATTLE_START_SOUND falls back to null. Any other value
     * gets an ogg extension, so a value of "horn" becomes "horn.ogg".
     */
    override fun getBattleStartSound(): String? {
        return BATTLE_START_SOUND.getValue(config)?.let { "$it.ogg" }
    }

    /**
     * Falls back to LiveVideoButtons.BATTLES_STREAMER_BUTTONS_DEFAULT_SORT.
     */
    override fun getBattlesStreamerButtons(): List<String> = STREAMER_BUTTONS.getValue(config)

    /**
     * Falls back to LiveVideoButtons.BATTLES_VIEWERS_BUTTONS_DEFAULT_SORT.
     */
    override fun getBattlesViewersOverflowButtons(): List<String> = VIEWER_OVERFLOW_BUTTONS.getValue(config)

    /**
     * Falls back to an empty list.
     */
    override fun getBattlesStreamerOverflowButtons(): List<String> = STREAMER_OVERFLOW_BUTTONS.getValue(config)

    override fun getChatHighlightsEnabled(): Boolean = CHAT_HIGHLIGHTS_ENABLED.isOn(config)

    override fun getBattlesStreamerSettingsSortOrder(): List<String> = STREAMER_SETTINGS_SORT_ORDER.getValue(config)

    /**
     * Read together with getStaticGiftsInChatTimeframeInSeconds. With the fallbacks this gives 5
     * static gifts per 60-second timeframe.
     */
    override fun getStaticGiftsAllowedInChat(): Int = STATIC_GIFTS_ALLOWED_IN_CHAT.getValue(config)

    override fun getStaticGiftsInChatTimeframeInSeconds(): Int = STATIC_GIFTS_IN_CHAT_TIMEFRAME.getValue(config)

    override fun getGiftingEnabled(): Boolean = GIFTING_ENABLED.isOn(config)

    override fun getDifferentTimeOptionsEnabled(): Boolean = DIFFERENT_TIME_OPTION_ENABLED.isOn(config)

    /**
     * Each string entry is parsed with toInt, so ["60", "180"] becomes [60, 180]. An entry that is
     * not a number makes toInt throw NumberFormatException. An empty list maps to an empty list.
     */
    override fun getTimeDurationOptions(): List<Int> {
        return TIME_DURATION_OPTIONS.getValue(config).map { it.toInt() }
    }

    /**
     * The value is in seconds and falls back to 180.
     */
    override fun getTimeDurationDefaultSeconds(): Int {
        return TIME_DURATION_DEFAULT_SECONDS.getValue(config)
    }

    override fun getRechargeDuringCooldownEnabled(): Boolean = RECHARGE_DURING_COOLDOWN_ENABLED.isOn(config)

    override fun getSelectLastChosenTimeOptionAsDefaultEnabled(): Boolean
            = SELECT_LAST_CHOSEN_TIME_OPTION_AS_DEFAULT_ENABLED.isOn(config)

    override fun getTopFansListEnabled(): Boolean = TOP_FANS_LIST_ENABLED.isOn(config)

    override fun getAutoRematchEnabled(): Boolean = AUTO_REMATCH_ENABLED.isOn(config)

    /**
     * The configured value is in seconds. It is widened to Long before conversion, so the fallback
     * of 4 returns 4000 ms.
     */
    override fun getAutoRematchDelayMillis(): Long =
        TimeUnit.SECONDS.toMillis(AUTO_REMATCH_DELAY.getValue(config).toLong())

    /**
     * A new BattlesQueueReminderConfig is built on each call. The interval is converted from
     * seconds to milliseconds, so 30 gives 30000. The fallback of 0 gives 0 ms.
     */
    override fun getQueueReminder(): BattlesQueueReminderConfig = BattlesQueueReminderConfig(
        isEnabled = BATTLE_QUEUE_REMINDER_ENABLED.isOn(config),
        interval = TimeUnit.SECONDS.toMillis(BATTLE_QUEUE_REMINDER_INTERVAL.getValue(config).toLong())
    )

    /**
     * Shared definitions used by every instance. Each name string is the key under which the value
     * is read from the container.
     */
    companion object {

        // Falls back to OFF, so battles stay disabled unless the container turns them on.
        val IS_ENABLED = booleanExperimentOf(name = "battles.enabled", defaultVariant = BooleanVariant.OFF)

        // No fallback is given here, which is why getAssetBaseUrl is nullable.
        val ASSET_BASE_URL = stringExperimentOf(name = "battles.assetsBaseUrl")

        val NUE_DIALOG_ENABLED = booleanExperimentOf(
            name = "battles.newUserExperienceEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        val START_SCREEN_WITH_SEARCH_ENABLED = booleanExperimentOf(
            name = "battles.startScreenWithSearchEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        // The fallback of 10 is what getChallengersListSearchMinItems returns when no value is
        // set.
        val CHALLENGERS_LIST_SEARCH_MIN_ITEMS = integerExperimentOf(
            name = "battles.challengersListSearchMinItems",
            defaultValue = 10
        )


        val DISPLAYS_CHALLENGERS_LIST = booleanExperimentOf(
            name = "battles.displayChallengersList",
            defaultVariant = BooleanVariant.OFF
        )

        val CAN_START_BATTLE = booleanExperimentOf(
            name = "battles.canStartBattle",
            defaultVariant = BooleanVariant.OFF
        )

        val SHOWS_VS_ICON_IN_FEED = booleanExperimentOf(
            name = "battles.showVsInFeed",
            defaultVariant = BooleanVariant.OFF
        )

        val SHOWS_TAGS_IN_FEED = booleanExperimentOf(
            name = "battles.showTagsInFeed",
            defaultVariant = BooleanVariant.OFF
        )

        val SKIP_BATTLE = booleanExperimentOf(
            name = "battles.canSkipBattle",
            defaultVariant = BooleanVariant.OFF
        )

        val CAN_SHOW_FAVORITE_DURING_COOLDOWN = booleanExperimentOf(
            name = "battles.canFavoriteInCooldown",
            defaultVariant = BooleanVariant.OFF
        )

        val ANIMATED_GIFTS_ICONS_ENABLED = booleanExperimentOf(
            name = "battles.animatedGiftsIconsEnabled",
            defaultVariant = BooleanVariant.OFF
        )
        // Read by getCanRematchBattle. It is separate from AUTO_REMATCH_ENABLED, which has its own
        // key.
        val CAN_REMATCH_BATTLE = booleanExperimentOf(
            name = "battles.rematchEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        // Falls back to ON, unlike most flags in this object.
        val SHOW_BATTLES_END_MESSAGE = booleanExperimentOf(
            name = "battles.showBattleEndMessage",
            defaultVariant = BooleanVariant.ON
        )

        // This key uses the "streamerProfile." prefix rather than "battles.".
        val SHOW_WINS_IN_STREAMER_PROFILE = booleanExperimentOf(
            name = "streamerProfile.showBattleWins",
            defaultVariant = BooleanVariant.OFF
        )

        // Also under "streamerProfile.". Paired with SHOW_WINS_IN_STREAMER_PROFILE through
        // getMinimumWinsStreamerProfile.
        val MINIMUM_WINS_REQUIRED_STREAMER_PROFILE = integerExperimentOf(
            name = "streamerProfile.minimumBattleWins",
            defaultValue = 1
        )

        // The explicit null fallback is what lets getBattleStartSound return null.
        val BATTLE_START_SOUND = stringExperimentOf(
            name = "battles.battleStartSound",
            defaultValue = null
        )

        // Order-carrying list whose fallback comes from LiveVideoButtons.
        val STREAMER_BUTTONS = stringListExperimentOf(
            name = "battles.streamerButtons",
            defaultValues = LiveVideoButtons.BATTLES_STREAMER_BUTTONS_DEFAULT_SORT
        )

        // Count half of the static-gift chat limit. The timeframe is set by
        // STATIC_GIFTS_IN_CHAT_TIMEFRAME.
        val STATIC_GIFTS_ALLOWED_IN_CHAT = integerExperimentOf(
            name = "battles.staticGiftsAllowedInChat",
            defaultValue = 5
        )

        val STATIC_GIFTS_IN_CHAT_TIMEFRAME = integerExperimentOf(
            name = "battles.staticGiftsInChatTimeframe",
            defaultValue = 60 // in seconds
        )

        // Falls back to the viewer sort order defined in LiveVideoButtons.
        val VIEWER_OVERFLOW_BUTTONS = stringListExperimentOf(
            name = "battles.viewerOverflowButtons",
            defaultValues = LiveVideoButtons.BATTLES_VIEWERS_BUTTONS_DEFAULT_SORT
        )

        // Empty fallback, so no streamer overflow buttons appear unless the list is configured.
        val STREAMER_OVERFLOW_BUTTONS = stringListExperimentOf(
            name = "battles.streamerOverflowButtons",
            defaultValues = listOf()
        )

        val CHAT_HIGHLIGHTS_ENABLED = booleanExperimentOf(
            name = "battles.chatHighlightsEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        // Falls back to LiveVideoButtons.STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT.
        val STREAMER_SETTINGS_SORT_ORDER = stringListExperimentOf(
            name = "battles.streamerSettingsSort",
            defaultValues = LiveVideoButtons.STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT
        )

        // Falls back to ON, so gifting stays available unless it is turned off.
        val GIFTING_ENABLED = booleanExperimentOf(
            name = "battles.giftingEnabled",
            defaultVariant = BooleanVariant.ON
        )

        val DIFFERENT_TIME_OPTION_ENABLED = booleanExperimentOf(
            name = "battles.differentTimeOptionsEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        // Declared as a string list. getTimeDurationOptions parses each entry into an Int.
        val TIME_DURATION_OPTIONS = stringListExperimentOf(
            name = "battles.timeDurationOptions",
            defaultValues = listOf(),
        )

        // In seconds. Returned as-is, without unit conversion.
        val TIME_DURATION_DEFAULT_SECONDS = integerExperimentOf(
            name = "battles.timeDurationDefault",
            defaultValue = 180
        )

        val RECHARGE_DURING_COOLDOWN_ENABLED = booleanExperimentOf(
            name = "battles.rechargeMenuDuringCooldownEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        val SELECT_LAST_CHOSEN_TIME_OPTION_AS_DEFAULT_ENABLED = booleanExperimentOf(
            name = "battles.selectLastChosenTimeOptionAsDefaultEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        val TOP_FANS_LIST_ENABLED = booleanExperimentOf(
            name = "battles.topFansListEnabled",
            defaultVariant = BooleanVariant.OFF
        )

        // Uses the nested "battles.autoRematch." prefix shared with AUTO_REMATCH_DELAY.
        val AUTO_REMATCH_ENABLED = booleanExperimentOf(
            name = "battles.autoRematch.enabled",
            defaultVariant = BooleanVariant.OFF,
        )

        // getAutoRematchDelayMillis turns these seconds into milliseconds.
        val AUTO_REMATCH_DELAY =
            integerExperimentOf(name = "battles.autoRematch.delay", defaultValue = 4) // in seconds

        // Read only once, by the streaks field during construction, not on each getter call.
        val IS_STREAK_COUNTER_ENABLED = booleanExperimentOf(
            name = "battles.streaks.enabled",
            defaultVariant = BooleanVariant.OFF,
        )


        // Read on each getQueueReminder call together with BATTLE_QUEUE_REMINDER_INTERVAL.
        val BATTLE_QUEUE_REMINDER_ENABLED = booleanExperimentOf(
            name = "battles.queueReminder.enabled",
            defaultVariant = BooleanVariant.OFF,
        )

        // Seconds, as the key suffix says. getQueueReminder converts them to milliseconds.
        val BATTLE_QUEUE_REMINDER_INTERVAL = integerExperimentOf(
            name = "battles.queueReminder.intervalSec",
            defaultValue = 0, // in seconds
        )
    }
}
