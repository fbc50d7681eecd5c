/*
 * Wraps the push settings for the FOLLOWING sender behind subjects: callers start fetches and
 * updates with plain calls, and results and errors come out on separate streams. Each fetch feeds
 * pushNotificationsSettings, which also supplies the global enabled flag that every update sends.
 * Failures are sent to error subjects, so the result streams stay alive. The triggers are publish
 * subjects, so a call made while nobody subscribes to the matching result stream is lost.
 */
package io.wondrous.sns.followers.notifications.usecase

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PushNotificationsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.FavoritesPushNotificationsConfig
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSenderControl
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUpdateSource
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting
import javax.inject.Inject

/**
 * Fetches and updates the favorites (following) push notification settings of the current user,
 * with the favorites notifications config.
 */
class FavoritesPushRemoteSettingsUseCase @Inject constructor(
    private val pushNotificationsRepository: PushNotificationsRepository,
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository
) {

    /**
     * Signals that the favorites list has been loaded.
     */
    val favoritesDataLoadedSubject: PublishSubject<Unit> = PublishSubject.create()

    val currentUser: Observable<String> = profileRepository.currentUserId()

    /**
     * Re-emits whenever the repository's push notifications config emits, so readers see config
     * changes.
     */
    val favoritesConfig: Observable<FavoritesPushNotificationsConfig> =
        configRepository.pushNotificationsConfig.map { it.favoritesConfig }

    /**
     * Each emission asks for one fetch of the settings.
     */
    private val fetchSubject = PublishSubject.create<Unit>()

    private val updateSubject =
        PublishSubject.create<Pair<List<PushNotificationsUserSetting>, PushNotificationsUpdateSource>>()

    /**
     * Gets a failed update's error, which is cut from updatedPushNotificationSettings.
     */
    private val updateErrorSubject = PublishSubject.create<Throwable>()

    private val fetchErrorSubject = PublishSubject.create<Throwable>()

    /**
     * switchMap drops a fetch still in flight when a new one is asked for. replay(1) hands the
     * latest settings to late subscribers while the stream stays connected.
     */
    val pushNotificationsSettings: Observable<PushNotificationsSettingsData> = fetchSubject
        .switchMap {
            pushNotificationsRepository.getPushNotificationSettings(PushNotificationsSenderControl.FOLLOWING)
                .toObservable()
                .doOnError { fetchErrorSubject.onNext(it) }
                .onErrorResumeNext(Observable.empty())
        }
        .replay(1)
        .refCount()

    /**
     * The settings as the server answers each update; a failed update goes to
     * [updatePushNotificationsError].
     */
    val updatedPushNotificationSettings: Observable<PushNotificationsSettingsData> = updateSubject
        .withLatestFrom(pushNotificationsSettings) { update, settings -> update to settings }
        .switchMap { (update, settings) ->
            val (items, source) = update
            // An update that comes before any settings have been fetched is dropped by
            // withLatestFrom. Otherwise it sends the global enabled flag from the last fetched
            // settings. switchMap cancels an earlier update still in flight, and share makes one
            // request per update for all subscribers.
            pushNotificationsRepository.updatePushNotificationSettings(
                PushNotificationsSenderControl.FOLLOWING, items, settings.globalSetting.enabled, source
            )
                .toObservable()
                .doOnError { updateErrorSubject.onNext(it) }
                .onErrorResumeNext(Observable.empty())
        }
        .share()

    /**
     * The same shared stream as updatedPushNotificationSettings, so subscribing to both starts no
     * second request.
     */
    val updatePushNotificationsSuccess: Observable<PushNotificationsSettingsData> = updatedPushNotificationSettings

    val updatePushNotificationsError: Observable<Throwable> = updateErrorSubject

    /** A failed fetch of the settings; [pushNotificationsSettings] then emits nothing for it. */
    val fetchPushNotificationsSettingsError: Observable<Throwable> = fetchErrorSubject

    /**
     * Has no effect unless pushNotificationsSettings is being observed.
     */
    fun fetchPushNotificationsSettings() {
        fetchSubject.onNext(Unit)
    }

    /**
     * The items and source travel as a pair until the update's request is built.
     */
    fun updatePushNotificationSettings(items: List<PushNotificationsUserSetting>, source: PushNotificationsUpdateSource) {
        updateSubject.onNext(items to source)
    }
}
