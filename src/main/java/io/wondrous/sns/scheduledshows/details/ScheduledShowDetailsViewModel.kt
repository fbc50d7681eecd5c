/*
 * Turns one scheduled show into display streams and one-shot navigation events for a details
 * screen. Every display value derives from a single replayed show state, which starts with the
 * injected state and then takes updates for the same show id pushed through onStateChanged and a
 * freshly loaded copy from the repository. The public on-methods push into private
 * PublishSubjects, and each event stream pairs its subject with the latest show state through
 * withLatestFrom. A PublishSubject keeps nothing, so a call made while no one subscribes to the
 * matching stream is lost.
 */
package io.wondrous.sns.scheduledshows.details

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel

import com.meetme.utils.rxjava.combineWith
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ScheduledShowsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.scheduledshows.list.ScheduledShowState
import io.wondrous.sns.tracking.TrackingEvent

import javax.inject.Inject
import javax.inject.Named

import kotlin.Pair

import sns.option.Option
import sns.option.toOption

import io.wondrous.sns.tracker.SnsTracker

/**
 * The injected show state seeds every stream; the injected tab travels with live-open events and
 * the broadcast tracking event.
 */
class ScheduledShowDetailsViewModel @Inject constructor(
    @Named("scheduled-show-state") showState: ScheduledShowState,
    @Named("scheduled-show-tab") private val currentTab: String,
    private val snsTracker: SnsTracker,
    profileRepository: SnsProfileRepository,
    showsRepository: ScheduledShowsRepository,
    configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Unit subjects carry clicks only; the data for each event comes from the latest show state at
     * the moment of the click.
     */
    private val editClicked = PublishSubject.create<Unit>()
    private val userClicked = PublishSubject.create<Unit>()
    private val changeUserFavoriteStatus = PublishSubject.create<UserProfileResult>()
    private val reportShow = PublishSubject.create<Unit>()
    private val subscribeClicked = PublishSubject.create<Unit>()

    private val calendarClicked = PublishSubject.create<Unit>()
    private val scheduledShowStateChanged = PublishSubject.create<ScheduledShowState>()

    /**
     * replay(1).refCount() lets all subscribers share one lookup of the user id, but once every
     * subscriber leaves, the next one triggers a new lookup.
     */
    private val currentUserId = profileRepository.currentUserId()
        .subscribeOn(Schedulers.io())
        .replay(1).refCount()

    private val scheduledShowsConfig = configRepository.liveConfig
        .map { it.scheduledShowsConfig }
        .replay(1).refCount()

    /**
     * Cold stream, so each subscription fetches the show again: once through scheduledShowState
     * and once per user click through showStateClicked.
     */
    private val scheduledShowStateRefreshed =
        showsRepository.getShow(showState.show.id)
            .map { ScheduledShowState(it, it.isSubscribed, it.isStreamerFavorite) }
            .subscribeOn(Schedulers.io())
            .toResult()
            .success()

    /**
     * Emission order is the injected state first, then any matching external update or refreshed
     * copy as it arrives; the id filter drops updates meant for other shows, and the replay keeps
     * the newest state ready for withLatestFrom.
     */
    private val scheduledShowState =
        Observable.just(showState)
            .mergeWith(scheduledShowStateChanged
                .filter { it.show.id == showState.show.id }
            )
            .mergeWith(scheduledShowStateRefreshed)
            .replay(1).refCount()

    /**
     * Keeps the subscription flag and replaces only the favorite flag with the profile result's
     * following value; scheduledShowState itself is not changed by this.
     */
    val showStateFavorite: Observable<ScheduledShowState> =
        changeUserFavoriteStatus
            .withLatestFrom(scheduledShowState, { profileResult, state ->
                ScheduledShowState(state.show, state.isSubscribed, profileResult.following)
            })

    /**
     * switchMap drops an unfinished fetch when the user clicks again, and the shared replay lets
     * openProfile and openLive split a single fetch between them.
     */
    private val showStateClicked =
        userClicked
            .switchMap { scheduledShowStateRefreshed }
            .replay(1).refCount()

    val showStateReported: Observable<ScheduledShowState> =
        reportShow
            .withLatestFrom(scheduledShowState, { _, state -> state })

    /**
     * Emits the state with the subscription flag flipped, so true becomes false; the internal
     * state keeps the old flag until that new state comes back through onStateChanged.
     */
    val changeSubscription: Observable<ScheduledShowState> =
        subscribeClicked
            .withLatestFrom(scheduledShowState) { _, state ->
                ScheduledShowState(state.show, !state.isSubscribed, state.isStreamerFavorite)
            }

    val openEditScreen: Observable<ScheduledShow> =
        editClicked
            .withLatestFrom(scheduledShowState, { _, state -> state.show })

    /**
     * The Boolean is true when the show's streamer is the current user, so the profile opens as
     * the user's own.
     */
    val openProfile: Observable<Pair<ScheduledShow, Boolean>> =
        showStateClicked
            .filter { !it.show.isLive }
            .withLatestFrom(currentUserId, { state, userId -> Pair(state.show, state.show.streamerId == userId) })

    val openLive: Observable<Pair<ScheduledShowState, String>> =
        showStateClicked
            .filter { it.show.isLive }
            .map { Pair(it, currentTab) }

    val time: Observable<Long> =
        scheduledShowState
            .map { it.show.startTimestamp }

    /**
     * True only while the latest show's streamer id equals the current user id.
     */
    val isCurrentUserShow: Observable<Boolean> =
        scheduledShowState
            .map { it.show.streamerId }
            .combineWith(currentUserId) { streamerId, userId -> streamerId == userId }

    /**
     * A config value of 5 minutes gives 5 * 60 * 1000 = 300000 ms.
     */
    private val startButtonTimeInMillis =
        scheduledShowsConfig
            .map { it.startButtonTimeInMinutes * 60 * 1000L }

    // The start button shows up for the streamer's own upcoming show once it is close enough to its start time
    val isStartShowVisible: Observable<Boolean> =
        Observable
            .combineLatest(
                scheduledShowState,
                isCurrentUserShow,
                startButtonTimeInMillis
            ) { state, isCurrentUser, startButtonTime ->
                isCurrentUser && !state.show.isLive &&
                    (state.show.startTimestamp - System.currentTimeMillis()) < startButtonTime
            }

    val isSubscribed: Observable<Boolean> =
        scheduledShowState
            .map { it.isSubscribed }

    val title: Observable<String> =
        scheduledShowState
            .map { it.show.title }

    val isFavorite: Observable<Boolean> =
        scheduledShowState
            .map { it.isStreamerFavorite }

    val imageUrl: Observable<Option<String>> =
        scheduledShowState
            .map { it.show.streamerProfilePhotoUrl.toOption() }

    val isLive: Observable<Boolean> =
        scheduledShowState
            .map { it.show.isLive }

    val isTopStreamer: Observable<Boolean> =
        scheduledShowState
            .map { it.show.isTopStreamer }

    val isTopGifter: Observable<Boolean> =
        scheduledShowState
            .map { it.show.isTopGifter }

    /**
     * A first name of "Ann" with a null or empty last name gives "Ann"; with last name "Lee" it
     * gives "Ann Lee".
     */
    val userName: Observable<String> =
        scheduledShowState
            .map {
                if (it.show.streamerLastName.isNullOrEmpty()) {
                    it.show.streamerFirstName
                } else {
                    "${it.show.streamerFirstName} ${it.show.streamerLastName}"
                }
            }

    val description: Observable<String> = scheduledShowState
        .map { it.show.description }

    private val showDurationInMillis =
        scheduledShowsConfig
            .map { it.showDurationInMillis }

    /**
     * Each click produces a single end time from the current duration.
     * With start 1000000 and duration 3600000, the end is 4600000.
     */
    val openCalendar: Observable<Pair<ScheduledShow, Long>> =
        calendarClicked
            .switchMap { showDurationInMillis.take(1) }
            .withLatestFrom(scheduledShowState, { duration, state ->
                Pair(state.show, state.show.startTimestamp + duration)
            })

    /**
     * The calendar button needs the config flag to be on, and it hides whenever the start button
     * is showing, so the two never appear together.
     */
    val calendarButtonVisible: Observable<Boolean> =
        scheduledShowsConfig
            .map { it.calendarButtonEnabled }
            .combineWith(isStartShowVisible) { calendarEnabled, startShowVisible ->
                calendarEnabled && !startShowVisible
            }

    fun onEditClicked() {
        editClicked.onNext(Unit)
    }

    fun onUserClicked() {
        userClicked.onNext(Unit)
    }

    fun onChangeUserFavoriteStatus(profileResult: UserProfileResult) {
        changeUserFavoriteStatus.onNext(profileResult)
    }

    /**
     * Only records a tracking event; no stream in this class emits anything for this click.
     */
    fun onStartBroadcastClicked() {
        snsTracker.track(
            TrackingEvent.SCHEDULED_SHOWS_BROADCAST_STARTED,
            bundleOf(
                "tab" to currentTab,
                "source" to "start_stream_shows_guide"
            )
        )
    }

    fun onReportShow() {
        reportShow.onNext(Unit)
    }

    /**
     * A state for a different show id is ignored by the filter in scheduledShowState.
     */
    fun onStateChanged(showState: ScheduledShowState) {
        scheduledShowStateChanged.onNext(showState)
    }

    fun onSubscribeClicked() {
        subscribeClicked.onNext(Unit)
    }

    fun onCalendarClicked() {
        calendarClicked.onNext(Unit)
    }
}
