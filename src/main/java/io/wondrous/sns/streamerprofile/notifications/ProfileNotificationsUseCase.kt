package io.wondrous.sns.streamerprofile.notifications

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.config.FavoritesPushNotificationsConfig
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

/**
 * The notifications icon of a streamer's profile: whether the favorites push toggle is offered
 * there, and whether its tooltips may show. The tooltip is shown once per user, and not while the
 * viewer watches the streamer's broadcast.
 */
class ProfileNotificationsUseCase @Inject constructor(
    private val settingsUseCase: FavoritesPushRemoteSettingsUseCase,
    private val preferences: SharedPreferences
) {

    private val viewingBroadcaster = BehaviorSubject.createDefault(false)

    /** Emits again once the tooltip was shown, so the icon data is read anew. */
    private val tooltipShown = BehaviorSubject.createDefault(Unit)

    val notificationsToggleIconData: Observable<FavoritesNotificationsIconData> =
        Observable.combineLatest(
            settingsUseCase.currentUser,
            settingsUseCase.favoritesConfig,
            viewingBroadcaster,
            tooltipShown,
            Function4 { userId: String, config: FavoritesPushNotificationsConfig, viewing: Boolean, _: Unit ->
                iconData(userId, config, viewing)
            }
        )

    /**
     * The icon data for the given streamer: the toggle is offered only on a followed streamer's
     * profile, never on the current user's own.
     */
    fun getStreamerProfileNotificationsIcon(userDetails: SnsUserDetails): Observable<FavoritesNotificationsIconData> =
        settingsUseCase.currentUser.take(1).switchMap { userId ->
            notificationsToggleIconData.map { data ->
                if (userDetails.relations?.following == true && userDetails.tmgUserId != userId) {
                    data
                } else {
                    data.copy(toggleIconEnabled = false)
                }
            }
        }

    fun onIconTooltipShown() {
        settingsUseCase.currentUser.take(1).subscribe { userId ->
            tooltipPreference(userId).set(true)
            tooltipShown.onNext(Unit)
        }
    }

    fun setViewingBroadcaster(viewingBroadcaster: Boolean) {
        this.viewingBroadcaster.onNext(viewingBroadcaster)
    }

    private fun iconData(userId: String, config: FavoritesPushNotificationsConfig, viewing: Boolean): FavoritesNotificationsIconData {
        val tooltipAllowed = !viewing && !tooltipPreference(userId).get()
        return FavoritesNotificationsIconData(
            toggleIconEnabled = config.profileToggleIconEnabled,
            toggleIconTooltipEnabled = config.profileToggleIconTooltipEnabled && tooltipAllowed,
            toggleIconDisabledStateTooltipEnabled = config.profileToggleIconDisabledStateTooltipEnabled && tooltipAllowed,
            takeoverOffStateScreenEnabled = config.isTakeoverOffStateScreenEnabled
        )
    }

    private fun tooltipPreference(userId: String) =
        BooleanPreference(preferences, "profile_notifications_icon_tooltip_shown_$userId")
}
