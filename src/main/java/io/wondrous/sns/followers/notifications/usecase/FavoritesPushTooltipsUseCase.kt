/*
 * Works out which favorites push-notification tooltips should show and records when they have been
 * shown. Each time favoritesDataLoadedSubject emits, tooltips switches to the latest pair of
 * current user id and config. It then rebuilds the three per-user shown preferences and drops
 * configs with every tooltip switch off. It emits visibility flags after a delay and replays the
 * last value to later subscribers. The onIconTooltipShown and onMenuTooltipShown calls write to
 * those preferences, so they must come after tooltips has handled at least one user and config
 * pair; before that the lateinit fields are unset and access throws.
 */
package io.wondrous.sns.followers.notifications.usecase

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.config.FavoritesPushNotificationsConfig
import io.wondrous.sns.followers.notifications.FavoritesNotificationIconActiveTooltipShownPreference
import io.wondrous.sns.followers.notifications.FavoritesNotificationIconDisabledTooltipShownPreference
import io.wondrous.sns.followers.notifications.FavoritesNotificationMenuTooltipShownPreference
import io.wondrous.sns.followers.notifications.FavoritesNotificationsTooltips
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FavoritesPushTooltipsUseCase @Inject constructor(
    private val settingsUseCase: FavoritesPushRemoteSettingsUseCase,
    private val preferences: SharedPreferences
) {

    private lateinit var iconActivePreference: FavoritesNotificationIconActiveTooltipShownPreference

    private lateinit var iconDisabledPreference: FavoritesNotificationIconDisabledTooltipShownPreference

    private lateinit var menuPreference: FavoritesNotificationMenuTooltipShownPreference

    internal val tooltips: Observable<FavoritesNotificationsTooltips> =
        settingsUseCase.favoritesDataLoadedSubject
            .switchMap {
                Observable.combineLatest(
                    settingsUseCase.currentUser,
                    settingsUseCase.favoritesConfig,
                    BiFunction { currentUserId: String, config: FavoritesPushNotificationsConfig -> currentUserId to config }
                )
            }
            .doOnNext {
                // Rebuilt for every pair so the shown flags are keyed by the current user id; this
                // runs before the filter, so the fields are set even when every tooltip is
                // disabled.
                iconActivePreference = FavoritesNotificationIconActiveTooltipShownPreference(preferences, it.first)
                iconDisabledPreference = FavoritesNotificationIconDisabledTooltipShownPreference(preferences, it.first)
                menuPreference = FavoritesNotificationMenuTooltipShownPreference(preferences, it.first)
            }
            .filter { (_, config) ->
                config.isIconTooltipEnabled || config.isIconDisabledStateTooltipEnabled || config.isMenuTooltipEnabled
            }
            .map { (_, config) ->
                FavoritesNotificationsTooltips(
                    isIconActiveTooltipVisible = config.isIconTooltipEnabled && !iconActivePreference.get(),
                    isIconDisabledTooltipVisible = config.isIconDisabledStateTooltipEnabled && !iconDisabledPreference.get(),
                    isMenuTooltipVisible = config.isMenuEnabled && config.isMenuTooltipEnabled && !menuPreference.get()
                )
            }
            .delay(TOOLTIP_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS)
            .replay(1)
            .refCount()

    /**
     * Records the icon tooltip variant that was on screen: the active one when app notifications
     * are enabled, the disabled one otherwise, so each variant hides separately for this user.
     */
    fun onIconTooltipShown(areAppNotificationsEnabled: Boolean) {
        if (areAppNotificationsEnabled) {
            iconActivePreference.set(true)
        } else {
            iconDisabledPreference.set(true)
        }
    }

    fun onMenuTooltipShown() {
        menuPreference.set(true)
    }

    companion object {

        /**
         * Wait between a user and config pair arriving and its tooltip flags being emitted.
         */
        const val TOOLTIP_DELAY_IN_MILLIS = 500L
    }
}
