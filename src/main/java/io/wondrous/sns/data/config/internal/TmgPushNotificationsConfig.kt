/*
 * Builds the favorites push-notification settings from keys under pushNotifications.favorites. The
 * flag and millis helpers add the prefix and a dot to a short name and read it as a boolean or a
 * long. The two copy-version integers are built inline with the same prefix. A new descriptor is
 * made for every field on every read, and nothing is cached.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.FavoritesPushNotificationsConfig
import io.wondrous.sns.data.config.PushNotificationsConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.longExperimentOf

/**
 * The favorites section is built anew from the container on each read. With the default
 * EmptyConfigContainer every switch is off and every time is 0.
 */
class TmgPushNotificationsConfig(private val config: ConfigContainer = EmptyConfigContainer()) : PushNotificationsConfig {

    /**
     * Field names and key suffixes differ: for example, isToggleIconEnabled reads
     * pushNotifications.favorites.toggleIconEnabled. A misspelt suffix just reads a different key,
     * and the compiler cannot catch it.
     */
    override val favoritesConfig: FavoritesPushNotificationsConfig
        get() = FavoritesPushNotificationsConfig(
            isToggleIconEnabled = flag("toggleIconEnabled"),
            isIconTooltipEnabled = flag("iconTooltipEnabled"),
            isIconDisabledStateTooltipEnabled = flag("iconDisabledStateTooltipEnabled"),
            isMenuEnabled = flag("menuEnabled"),
            isMenuTooltipEnabled = flag("menuTooltipEnabled"),
            isFavoritesPageNagCardEnabled = flag("favoritesPageNagCardEnabled"),
            isFavoritesTabNagCardEnabled = flag("favoritesTabNagCardEnabled"),
            pageDisplayDaysInMillis = millis("pageDisplayDaysInMillis"),
            pageHiddenDaysInMillis = millis("pageHiddenDaysInMillis"),
            pageCloseButtonEnabled = flag("pageCloseButtonEnabled"),
            tabDisplayDaysInMillis = millis("tabDisplayDaysInMillis"),
            tabHiddenDaysInMillis = millis("tabHiddenDaysInMillis"),
            tabCloseButtonEnabled = flag("tabCloseButtonEnabled"),
            isTakeoverOffStateScreenEnabled = flag("takeoverOffStateScreenEnabled"),
            nagCardCopyVersion = integerExperimentOf("$FAVORITES.nagCardCopyVersion").getValue(config),
            takeoverScreenCopyVersion = integerExperimentOf("$FAVORITES.takeoverScreenCopyVersion").getValue(config),
            broadcastNagToastEnabled = flag("broadcastNagToastEnabled"),
            broadcastNagToastDisplayTimeInMillis = millis("broadcastNagToastDisplayTimeInMillis"),
            broadcastNagToastDelayTimeInMillis = millis("broadcastNagToastDelayTimeInMillis"),
            profileToggleIconEnabled = flag("profileToggleIconEnabled"),
            profileToggleIconTooltipEnabled = flag("profileToggleIconTooltipEnabled"),
            profileToggleIconDisabledStateTooltipEnabled = flag("profileToggleIconDisabledStateTooltipEnabled")
        )

    /**
     * For example, flag("menuEnabled") reads the boolean at
     * pushNotifications.favorites.menuEnabled.
     */
    private fun flag(name: String): Boolean = booleanExperimentOf("$FAVORITES.$name").isOn(config)

    /**
     * For example, millis("tabHiddenDaysInMillis") reads
     * pushNotifications.favorites.tabHiddenDaysInMillis as a Long.
     */
    private fun millis(name: String): Long = longExperimentOf("$FAVORITES.$name").getValue(config)

    companion object {
        // The prefix has no trailing dot; each caller adds it between the prefix and the name.
        private const val FAVORITES = "pushNotifications.favorites"
    }
}
