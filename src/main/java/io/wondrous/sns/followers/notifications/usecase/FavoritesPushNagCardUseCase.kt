package io.wondrous.sns.followers.notifications.usecase

import android.content.SharedPreferences
import com.meetme.util.time.SnsClock
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.config.FavoritesPushNotificationsConfig
import io.wondrous.sns.favorites.notifications.NotificationsActionViewLocation
import io.wondrous.sns.followers.notifications.FavoritesNagCardConfig
import io.wondrous.sns.followers.notifications.FavoritesTabNagCardCycleStartPreference
import javax.inject.Inject

/**
 * Decides when the favorites tab nag card shows. Each cycle shows it for tabDisplayDaysInMillis,
 * then hides it for tabHiddenDaysInMillis; closing the card starts the hidden part at once.
 */
class FavoritesPushNagCardUseCase @Inject constructor(
    private val settingsUseCase: FavoritesPushRemoteSettingsUseCase,
    preferences: SharedPreferences,
    private val clock: SnsClock
) {

    private val cycleStartPreference = FavoritesTabNagCardCycleStartPreference(preferences)

    private val nagCardClicks = PublishSubject.create<NotificationsActionViewLocation>()

    val tabNagCardEnabled: Observable<FavoritesNagCardConfig> = settingsUseCase.favoritesConfig
        .map { config ->
            FavoritesNagCardConfig(
                isEnabled = config.isFavoritesTabNagCardEnabled && isTabNagCardDue(config),
                isCloseButtonEnabled = config.tabCloseButtonEnabled,
                copyVersion = config.nagCardCopyVersion
            )
        }

    /**
     * On each nag card click: true when the takeover screen is to open, false for the system
     * notification settings.
     */
    val openNotificationsOffStateScreen: Observable<Boolean> = nagCardClicks
        .switchMap { settingsUseCase.favoritesConfig.take(1) }
        .map { it.isTakeoverOffStateScreenEnabled }

    fun onNagCardClicked(location: NotificationsActionViewLocation) {
        nagCardClicks.onNext(location)
    }

    /**
     * Closing starts the hidden part of the cycle now; a reset drops the cycle, so the next check
     * starts a new one that shows the card.
     */
    @JvmOverloads
    fun onTabNagCardClosed(resetTimer: Boolean = false) {
        if (resetTimer) {
            cycleStartPreference.set(0L)
        } else {
            settingsUseCase.favoritesConfig.take(1).subscribe { config ->
                cycleStartPreference.set(clock.currentTime() - config.tabDisplayDaysInMillis)
            }
        }
    }

    private fun isTabNagCardDue(config: FavoritesPushNotificationsConfig): Boolean {
        val now = clock.currentTime()
        val cycleStart = cycleStartPreference.get()
        val elapsed = now - cycleStart
        if (cycleStart == 0L || elapsed >= config.tabDisplayDaysInMillis + config.tabHiddenDaysInMillis) {
            cycleStartPreference.set(now)
            return true
        }
        return elapsed < config.tabDisplayDaysInMillis
    }
}
