/*
 * Backs the screen a viewer sees after a broadcast ends. It loads the broadcast once and shares
 * it, then derives streams for the streamer's picture and name, the top gifters, the follow and
 * subscribe buttons and profile navigation. User actions enter through PublishSubjects fed by the
 * public methods. Each action is joined with the latest broadcast or profile through
 * withLatestFrom, so a tap only produces output once a broadcast with user details has arrived.
 * Config flags pick which buttons and lists apply, and fall back to fixed values on error.
 */
package io.wondrous.sns.broadcast.end.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.switchIfTrue
import com.meetme.utils.rxjava.toResult

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.broadcast.end.viewer.data.FansData
import io.wondrous.sns.broadcast.end.viewer.data.FollowButtonStateData
import io.wondrous.sns.broadcast.end.viewer.data.ShowProfileData
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.TopGifter
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.tracking.BroadcastTracker

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option
import sns.option.toOption

/**
 * isStreamerFollowingDefault seeds both the follow-button visibility and the starting state that
 * each follow click flips.
 */
class BroadcastEndViewerViewModel @Inject constructor(
    @Named("bev-broadcast-id") broadcastId: String,
    @Named("bev-broadcast-isFollowing") private val isStreamerFollowingDefault: Boolean,
    internal val configRepository: ConfigRepository,
    private val profileRepository: SnsProfileRepository,
    private val videoRepository: VideoRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    broadcastTracker: BroadcastTracker,
    logger: SnsLogger
) : ViewModel() {

    /**
     * Fed by showProfile and showStreamerProfile, then split into host-app or mini-profile
     * navigation according to _showHostAppProfile.
     */
    private val onShowProfileClickSubject = PublishSubject.create<SnsUserDetails>()
    private val onStreamerFollowButtonClickSubject = PublishSubject.create<Unit>()
    private val showAllViewersSubject = PublishSubject.create<Unit>()

    /**
     * No share or replay is applied here, so each stream derived from liveConfig subscribes to the
     * config repository on its own.
     */
    private val liveConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())

    /**
     * A config error ends this stream with false, hiding suggestions; the follow-button flag below
     * falls back to true instead.
     */
    private val isSuggestionsEnabledSource: Observable<Boolean> = liveConfig.map { it.suggestionsConfig.enabled }
        .onErrorReturnItem(false)

    val isSuggestionsEnabled: Observable<Boolean>
        get() = isSuggestionsEnabledSource

    private val isFollowButtonEnabledSource: Observable<Boolean> = liveConfig.map { it.flags.isStreamerFollowButtonEnabled }
        .onErrorReturnItem(true)

    val isFollowButtonEnabled: Observable<Boolean>
        get() = isFollowButtonEnabledSource

    /**
     * fetchIfNeeded runs only when user details exist, and the stream still emits the original
     * broadcast b. Results are wrapped so onError and broadcast can split them.
     * replay(1).refCount() lets both share one request while anything is subscribed; the load
     * repeats once every subscriber has left and a new one arrives.
     */
    private val broadcastResult = videoRepository.getBroadcast(broadcastId)
        .toObservable()
        .subscribeOn(Schedulers.io())
        .flatMapSingle { b -> b.userDetails?.fetchIfNeeded()?.map { b } ?: Single.just(b) }
        .toResult()
        .replay(1)
        .refCount()

    /**
     * doOnNext sits after the shared part, so each subscriber to onError logs the same error
     * again.
     */
    val onError: Observable<Throwable> = broadcastResult
        .filter { it.isError }
        .map { it.error!! }
        .doOnNext { logger.trackException(it) }

    /**
     * Replays the last successful broadcast, so late subscribers such as withLatestFrom and
     * showStreamerProfile receive it at once.
     */
    internal val broadcast = broadcastResult
        .filter { it.isSuccess }
        .map { it.data }
        .replay(1)
        .refCount()

    /**
     * The economy flag picks a diamond-sorted or a plain viewer list. switchMap drops a pending
     * request when the flag changes. Viewers without user details are skipped, and an error yields
     * an empty list. share() gives the visibility and list LiveData a single request, but adds no
     * replay.
     */
    private val topGiftersObservable = configRepository.economyConfig
        .subscribeOn(Schedulers.io())
        .map { it.isShowingGiftsEnabled }
        .switchMap { isShowingGifts ->
            if (isShowingGifts) {
                videoRepository.getAllViewersByDiamondSort(broadcastId, "0", 10)
                    .observeOn(Schedulers.io())
                    .toObservable()
            } else {
                videoRepository.getAllViewers(broadcastId, "0", null, 10)
                    .observeOn(Schedulers.io())
                    .toObservable()
            }
        }
        .map { page -> page.items.mapNotNull { v -> v.userDetails?.let { TopGifter(it, v.totalDiamonds.toLong()) } } }
        .onErrorReturn { emptyList() }
        .share()

    /**
     * For example, two gifters give false, which hides the section even though topGifters still
     * emits the two-item list.
     */
    private val topGiftersVisibilitySource = topGiftersObservable.map { it.size >= TOP_GIFTERS_TO_SHOW }

    val topGiftersVisibility: LiveData<Boolean> =
        topGiftersVisibilitySource.toLiveDataStream()

    private val topGiftersSource = topGiftersObservable.toLiveDataStream()

    val topGifters: LiveData<List<TopGifter>> = topGiftersSource

    /**
     * A broadcast without user details yields an empty string rather than no emission.
     */
    private val profileImageSource = broadcast.map { it.userDetails?.profilePicSquare ?: "" }

    fun getProfileImage(): Observable<String> =
        profileImageSource

    private val firstNameSource = broadcast.map { it.userDetails?.firstName.toOption() }

    fun getFirstName(): Observable<Option<String>> =
        firstNameSource

    /**
     * Computed once from the constructor flag; following through the button does not change it.
     */
    private val followStreamerButtonVisibilitySource = Observable.just(!isStreamerFollowingDefault)

    /**
     * Emits Unit after the follow call completes, with the outcome wrapped as a Result.
     */
    internal fun followUser(
        @TmgUserId userId: String,
        followSource: String?,
        sourceItemId: String? = null
    ): Observable<Result<Unit>> {
        return profileRepository.follow(userId, true, followSource, sourceItemId)
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(Unit))
            .toResult()
    }

    /**
     * Never errors: it emits true when the request succeeds and false when it fails.
     */
    internal fun unfollowUser(@TmgUserId userId: String): Observable<Boolean> {
        return profileRepository.follow(userId, false, null, null)
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(true))
            .onErrorReturnItem(false)
    }

    /**
     * Scan flips the state on every click; its seed is skipped. The flip happens even when
     * no broadcast with user details is known yet; withLatestFrom then drops the value.
     */
    private val followStreamerButtonStateChangedSource = onStreamerFollowButtonClickSubject
        .subscribeOn(Schedulers.io())
        .scan(isStreamerFollowingDefault) { isFollowing, _ -> !isFollowing }
        .skip(1)
        .withLatestFrom(broadcast.filter { it.userDetails != null }) { isFollowing, broadcast ->
            isFollowing to broadcast.userDetails!!
        }
        .switchMap { (isFollowing, userDetails) ->
            if (isFollowing) {
                // The result becomes the new following state: true on success, false on failure.
                followUser(userDetails.tmgUserId, "end_stream_viewer")
                    .map { it.isSuccess }
            } else {
                // A successful unfollow gives false (not following), and a failed one gives true.
                unfollowUser(userDetails.tmgUserId)
                    .map { !it }
            }
        }
        .map { FollowButtonStateData(broadcastId, it) }
        .share()

    /**
     * Emits a single value and then completes.
     */
    fun getFollowStreamerButtonVisibility(): Observable<Boolean> =
        followStreamerButtonVisibilitySource

    fun getFollowStreamerButtonStateChanged(): Observable<FollowButtonStateData> =
        followStreamerButtonStateChangedSource

    /**
     * distinctUntilChanged keeps repeated equal flags from re-running canSubscribe.
     */
    private val subscriptionsEnabled = liveConfig
        .map { it.flags.isLiveSubsEnabled }
        .distinctUntilChanged()

    /**
     * The streamer's user details, replayed so withLatestFrom in navigateToSubscribe gets them
     * even if they arrived earlier.
     */
    private val profile = broadcast
        .filter { it.userDetails != null }
        .map { it.userDetails!! }
        .replay(1)
        .refCount()

    private val subscribeSelectedSubject = PublishSubject.create<Unit>()

    /**
     * Asks again for each new profile, and switchMap drops the answer for the previous one.
     */
    private val canSubscribe = profile
        .switchMap { subscriptionsRepository.canSubscribe(it.tmgUserId) }

    private val showSubscribeButtonSource =
        subscriptionsEnabled.switchIfTrue { canSubscribe }

    fun getShowSubscribeButton(): Observable<Boolean> =
        showSubscribeButtonSource

    /**
     * throttleFirst keeps the first tap and drops the others within 500 ms. withLatestFrom drops
     * taps made before a profile is known, then emits the streamer's tmgUserId.
     */
    private val navigateToSubscribeSource = subscribeSelectedSubject
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .withLatestFrom(profile) { _, profile -> profile.tmgUserId }

    fun subscribeSelected() {
        subscribeSelectedSubject.emit()
    }

    val navigateToSubscribe: Observable<String>
        get() = navigateToSubscribeSource

    /**
     * Subscribes to the shared follow-state stream, so one click makes one follow or unfollow call
     * even when the snack bar and the button both listen.
     */
    private val showFollowSnackBarSource = followStreamerButtonStateChangedSource
        .withLatestFrom(broadcast.filter { it.userDetails != null }) { state, broadcast ->
            Pair(state.isFollowing, broadcast.userDetails!!.firstName)
        }

    /**
     * Clicks before availability is known open the host-app profile; the cross-network config then
     * tells whether the host app shows the streamer's network.
     */
    private val _showHostAppProfile = broadcast
        .filter { it.userDetails != null }
        .map { it.userDetails!! }
        .filter { AlwaysShowHostAppProfile(it) }
        .switchMap { HostAppProfileDisplayRequest(this)(it) }
        .startWith(true)
        .replay(1)
        .refCount()

    /**
     * Because _showHostAppProfile starts with true, a click always finds a value once this stream
     * has been subscribed.
     */
    private val showProfileSource = onShowProfileClickSubject
        .withLatestFrom(_showHostAppProfile) { details: SnsUserDetails, showHostAppProfile: Boolean ->
            ShowProfileData(showHostAppProfile, details)
        }

    /**
     * LiveDataEvent wraps each navigation so it is delivered as a single event.
     */
    private val showHostAppProfileSource = showProfileSource
        .filter { it.showHostAppProfile }
        .map { LiveDataEvent(it.snsUserDetails) }

    private val showMiniProfileSource = showProfileSource
        .filter { !it.showHostAppProfile }
        .map { LiveDataEvent(it.snsUserDetails) }

    /**
     * take(1) waits for the first broadcast with user details and then completes. switchMap drops
     * a wait still pending when the user taps again.
     */
    private val showAllViewersSource = showAllViewersSubject
        .switchMap {
            broadcast.filter { it.userDetails != null }.take(1).map { FansData(it.objectId, it.userDetails!!.tmgUserId) }
        }

    fun showProfile(videoViewer: TopGifter) {
        // Only the user details are passed on, so the gift total plays no part in navigation.
        onShowProfileClickSubject.onNext(videoViewer.userDetails)
    }

    fun showAllViewers() {
        showAllViewersSubject.onNext(Unit)
    }

    /**
     * Waits, without blocking the calling thread, until a broadcast with user details has been emitted.
     */
    fun showStreamerProfile() {
        broadcast
            .filter { it.userDetails != null }
            .map { it.userDetails!! }
            .firstElement()
            .subscribe { onShowProfileClickSubject.onNext(it) }
    }

    fun toggleStreamerFollow() {
        onStreamerFollowButtonClickSubject.onNext(Unit)
    }

    fun getShowFollowSnackBar(): Observable<Pair<Boolean, String>> {
        return showFollowSnackBarSource
    }

    fun getShowHostAppProfile(): Observable<LiveDataEvent<SnsUserDetails>> {
        return showHostAppProfileSource
    }

    fun getShowMiniProfile(): Observable<LiveDataEvent<SnsUserDetails>> {
        return showMiniProfileSource
    }

    fun getShowAllViewers(): Observable<FansData> {
        return showAllViewersSource
    }

    companion object {
        /**
         * The smallest number of top gifters needed before topGiftersVisibility turns true.
         */
        private const val TOP_GIFTERS_TO_SHOW = 3
    }
}
