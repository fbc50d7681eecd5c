package io.wondrous.sns.followers

import androidx.core.os.bundleOf
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.NetworkState
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUpdateSource
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting
import io.wondrous.sns.favorites.FollowingDataSource
import io.wondrous.sns.favorites.notifications.NotificationsActionViewLocation
import io.wondrous.sns.followers.notifications.FavoritesNagCardConfig
import io.wondrous.sns.followers.notifications.FavoritesNotificationsTooltips
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushTooltipsUseCase
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.userslist.UsersListContentState
import javax.inject.Inject

/**
 * The users the current user follows: unfollowing several at once, and the favorites push
 * notifications managed from the list (per user toggles, turning all on or off, the nag card and
 * the tooltips).
 */
class FollowingViewModel @Inject constructor(
    configRepository: ConfigRepository,
    followRepository: FollowRepository,
    dataSourceFactory: FollowingDataSource.Factory,
    private val settingsUseCase: FavoritesPushRemoteSettingsUseCase,
    private val tooltipsUseCase: FavoritesPushTooltipsUseCase,
    private val nagCardUseCase: FavoritesPushNagCardUseCase,
    private val tracker: SnsTracker
) : AbsFollowersViewModel(configRepository, followRepository, dataSourceFactory) {

    private val unfollowCompletedSubject = PublishSubject.create<Unit>()
    private val unfollowErrorSubject = PublishSubject.create<Throwable>()

    /** Whether the last settings update asked was the turn-all-on-or-off one. */
    @Volatile
    private var isTogglingAll = false

    private var latestSettings: PushNotificationsSettingsData? = null

    /** On an empty list, the live tab its button leads to. */
    val emptyShown: Observable<LiveFeedTab> = contentState
        .filter { it == UsersListContentState.EMPTY_DATA }
        .map { LiveFeedTab.TRENDING }

    val unfollowCompleted: Observable<Unit> = unfollowCompletedSubject

    val unfollowError: Observable<Throwable> = unfollowErrorSubject

    val managePushNotificationsEnabled: Observable<Boolean> = settingsUseCase.favoritesConfig
        .map { it.isToggleIconEnabled }

    val pushNotificationsMenuEnabled: Observable<Boolean> = settingsUseCase.favoritesConfig
        .map { it.isMenuEnabled }

    val pushNotificationsNagCardEnabled: Observable<FavoritesNagCardConfig> = nagCardUseCase.tabNagCardEnabled

    val pushNotificationsTooltips: Observable<FavoritesNotificationsTooltips> = tooltipsUseCase.tooltips

    /** The settings as fetched, then as each saved update leaves them. */
    val pushNotificationsSettings: Observable<PushNotificationsSettingsData> = Observable
        .merge(settingsUseCase.pushNotificationsSettings, settingsUseCase.updatedPushNotificationSettings)
        .doOnNext { latestSettings = it }

    val fetchPushNotificationsSettingsError: Observable<Throwable> = settingsUseCase.fetchPushNotificationsSettingsError

    val savePushNotificationsSettingsError: Observable<Throwable> = settingsUseCase.updatePushNotificationsError
        .filter { !isTogglingAll }

    val toggleAllPushNotificationsError: Observable<Throwable> = settingsUseCase.updatePushNotificationsError
        .filter { isTogglingAll }

    /** On a nag card click: true opens the takeover screen, false the system settings. */
    val openNotificationsOffStateScreen: Observable<Boolean> = nagCardUseCase.openNotificationsOffStateScreen

    init {
        // The tooltips wait for the list's first page.
        sourceFactory.addInitialLoadListener { state, _ ->
            if (state.status == NetworkState.Status.SUCCESS) {
                settingsUseCase.favoritesDataLoadedSubject.onNext(Unit)
            }
        }
    }

    fun fetchPushNotificationsSettings() {
        settingsUseCase.fetchPushNotificationsSettings()
    }

    /**
     * Unfollows the given users one by one; the list is loaded anew when all are done, and the
     * first failure stops the rest.
     */
    fun unfollowUsers(items: List<SnsFollowersUserListItem>) {
        addDisposable(
            Observable.fromIterable(items.map { it.details.tmgUserId })
                .concatMapSingle { followRepository.unfollowUser(it) }
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    unfollowCompletedSubject.onNext(Unit)
                    requestRefresh()
                }, unfollowErrorSubject::onNext)
        )
    }

    /** Saves the per user toggles made on the list. */
    fun saveUserPushNotificationsSettings(settings: List<PushNotificationsUserSetting>, isRefreshing: Boolean) {
        isTogglingAll = false
        settingsUseCase.updatePushNotificationSettings(settings.toList(), UPDATE_SOURCE)
        if (isRefreshing) {
            settingsUseCase.fetchPushNotificationsSettings()
        }
    }

    /** Turns the notifications of every followed user on or off. */
    fun toggleAllNotificationSettings(isEnabled: Boolean) {
        val settings = latestSettings ?: return
        isTogglingAll = true
        settingsUseCase.updatePushNotificationSettings(
            settings.items.map { it.copy(enabled = isEnabled) },
            UPDATE_SOURCE
        )
    }

    fun onNotificationsNagCardClicked(location: NotificationsActionViewLocation) {
        nagCardUseCase.onNagCardClicked(location)
    }

    fun onPushNotificationNagCardClosed() {
        nagCardUseCase.onTabNagCardClosed()
    }

    fun resetNagCardTimer() {
        nagCardUseCase.onTabNagCardClosed(resetTimer = true)
    }

    fun trackNagCardShownEvent() {
        tracker.track(TrackingEvent.SCREEN_VIEW_TRANSITION, bundleOf(
            "screen_view_name_current" to NotificationsActionViewLocation.FAVORITES_LIST.locationName,
            "screen_view_type_current" to "card",
            "screen_view_transition_type" to "shown"
        ))
    }

    fun onNotificationIconTooltipShown(areAppNotificationsEnabled: Boolean) {
        tooltipsUseCase.onIconTooltipShown(areAppNotificationsEnabled)
    }

    fun onNotificationsMenuTooltipShown() {
        tooltipsUseCase.onMenuTooltipShown()
    }

    companion object {
        /** The api knows no favorites list source; its settings go as the profile's. */
        private val UPDATE_SOURCE = PushNotificationsUpdateSource.MINI_PROFILE
    }
}
