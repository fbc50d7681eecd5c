/*
 * Sends a push-notifications state event only when the system's notification setting differs from
 * the value last saved for the current user. Each public call emits on a trigger subject, and the
 * pipeline maps it to the current user id. It then compares, tracks and saves the state on the
 * delivery scheduler.
 */
package io.wondrous.sns.tracking

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import delivery.DeliverySchedulers
import io.reactivex.Observable
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.events.EventsRepository
import io.wondrous.sns.data.events.model.SnsPushNotificationsStateEvent
import io.wondrous.sns.preference.getOrNull

import trigger.TriggerSubject

import io.reactivex.schedulers.Schedulers

class TmgPermissionStateEventsTracker(
    private val context: Context,
    private val eventsRepository: EventsRepository,
    snsProfileRepository: SnsProfileRepository
) : SnsPermissionStateEventsTracker {

    private val trackEventRequest = TriggerSubject()

    /**
     * take(1) gives one id per request, and errors become empty, so a failed lookup tracks
     * nothing.
     */
    private val userProfileId = snsProfileRepository
        .currentUserId()
        .take(1L)
        .onErrorResumeNext(Observable.empty())

    /**
     * Runs after both fields above are initialized; moving it above them would subscribe to unset
     * properties.
     */
    init {
        setUp()
    }

    private fun setUp() {
        trackEventRequest
            .subscribeOn(Schedulers.io())
            .switchMap { userProfileId }
            .observeOn(DeliverySchedulers.delivery())
            .subscribe(
                { userId -> trackNotificationPermissionStateIfNeeded(userId) },
                { /* ignore */ }
            )
    }

    private fun trackPushNotificationsState(enabled: Boolean) {
        val state = if (enabled) "on" else "off"
        eventsRepository.trackEvent(SnsPushNotificationsStateEvent(state))
    }

    override fun trackNotificationPermissionStateIfNeeded() {
        trackEventRequest.onNext(Unit)
    }

    private fun trackNotificationPermissionStateIfNeeded(userId: String) {
        val isEnable: Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val sharedPreferences = context.getSharedPreferences(
            "PreferenceHelper", Context.MODE_PRIVATE)

        val preferenceState = PushNotificationsStatePreference(sharedPreferences, userId)
        // If the stored value is true and notifications are now off, this tracks "off" and saves
        // false; a null result also differs from either Boolean, so it tracks too.
        if (preferenceState.getOrNull() != isEnable) {
            trackPushNotificationsState(isEnable)
            preferenceState.set(isEnable)
        }
    }

    companion object {
        private const val TAG = "TmgPermissionStateEventsTracker"
    }
}
