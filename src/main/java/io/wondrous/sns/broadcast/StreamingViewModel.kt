/*
 * Wraps the broadcast service's streamer and one shared stream of engine events, so that callers
 * can join, switch and leave channels through Rx sources. Each source finishes on the first
 * matching engine event. The service call itself is passed to afterSubscribe. The current channel
 * is read from the service anew on each subscription. Uid 1 stands for the broadcaster and 0 for a
 * viewer. channelDisposable holds the pending wait for broadcaster video, and every leave, switch
 * and clear drops it. The number of subscribers to events drives the active flag.
 */
package io.wondrous.sns.broadcast

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.broadcast.BroadcastService
import com.meetme.broadcast.event.AudioStateEvent
import com.meetme.broadcast.event.UserMuteAudioEvent
import com.meetme.broadcast.service.JoinOptions
import com.meetme.util.annotation.Mockable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.broadcast.event.AgoraStatsEvent
import io.wondrous.sns.broadcast.event.ConnectionInterruptedEvent
import io.wondrous.sns.broadcast.event.ConnectionLostEvent
import io.wondrous.sns.broadcast.event.JoinChannelEvent
import io.wondrous.sns.broadcast.event.LeaveChannelEvent
import io.wondrous.sns.broadcast.event.RejoinChannelEvent
import io.wondrous.sns.broadcast.event.StreamingEvent
import io.wondrous.sns.broadcast.event.UserOfflineEvent
import io.wondrous.sns.broadcast.event.VideoDecodedEvent
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

@Mockable
open class StreamingViewModel(private val service: BroadcastService, private val eventsSource: VideoEvents, private val isDebugging: Boolean) {

    /**
     * Maybe.create runs its block on every subscription, so each use sees the service's channel at
     * that moment. A null or empty name completes empty, which the callers below treat as being on
     * no channel.
     */
    private val currentChannel: Maybe<String> = Maybe.create<String> { emitter ->
        val channel = service.streamer.channelName
        if (channel.isNullOrEmpty()) {
            emitter.onComplete()
        } else {
            emitter.onSuccess(channel!!)
        }
    }

    /**
     * When a channel is already set, the assertion compares it with the requested one, and the
     * source completes empty without joining. Only an empty channel leads to a join, so callers
     * are expected to leave any other channel first, as switchChannel does.
     */
    private fun joinIfNotAlready(channel: String, uid: Int): Maybe<JoinChannelEvent> =
        currentChannel
            .doOnSuccess { existingChannel -> assert(existingChannel == channel) { "Trying to join $channel, but already on $existingChannel" } }
            .isEmpty()
            .flatMapMaybe { channelEmpty -> if (channelEmpty) joinChannelAs(channel, uid).toMaybe() else Maybe.empty<JoinChannelEvent>() }

    /**
     * The pending video wait is dropped at once when this is called, not on subscription. The
     * source leaves only when the current channel differs from the requested one, and completes
     * empty when it is the same channel or there is none.
     */
    private fun leaveIfNot(channel: String): Maybe<LeaveChannelEvent> {
        channelDisposable?.dispose()
        channelDisposable = null
        return currentChannel
            .filter { existingChannel -> existingChannel != channel }
            .flatMap { leaveCurrentChannel().toMaybe() }
    }

    /**
     * Succeeds with the first JoinChannelEvent from the events source and errors if that source
     * ends before one arrives.
     */
    open fun joinChannelAs(channel: String, uid: Int): Single<JoinChannelEvent> =
        eventsSource.events
            .ofType(JoinChannelEvent::class.java)
            .firstOrError()
            .afterSubscribe { service.streamer.joinOrSwitchChannel(JoinOptions(channel, uid, null, false)) }

    open fun joinAsBroadcaster(channel: String): Single<JoinChannelEvent> = joinChannelAs(channel, 1)

    /**
     * Example: a viewer without the switch API on channel A asks for B. leaveIfNot leaves A and
     * waits for its LeaveChannelEvent; then the channel is empty, so B is joined with uid 0.
     * Already on B, nothing is left and the join completes empty.
     */
    open fun switchChannel(channel: String, asBroadcaster: Boolean): Maybe<JoinChannelEvent> =
        if (withSwitchChannelApi && !asBroadcaster) switchChannelAsViewer(channel)
        else leaveIfNot(channel)
            .ignoreElement()
            .andThen(joinIfNotAlready(channel, if (asBroadcaster) 1 else 0))

    /**
     * Whether a viewer on another channel moves with the engine's switch call instead of leaving
     * and joining again (the video config's switch-channel flag).
     */
    var withSwitchChannelApi = false

    /**
     * Whether a viewer's join is reported as soon as it is made, showing the broadcaster's frames
     * as they come, instead of after the first frame (the video config's preemptive-video flag).
     */
    var withPreemptFrames = false

    /** A viewer on another channel switches to [channel]; on none, it joins; on it, completes empty. */
    private fun switchChannelAsViewer(channel: String): Maybe<JoinChannelEvent> =
        currentChannel
            .map { existing -> existing != channel }
            .defaultIfEmpty(false)
            .flatMap { onOther ->
                if (!onOther) joinIfNotAlready(channel, 0)
                else {
                    // Any wait for the old channel's broadcaster video is dropped before moving
                    // on, as the leave paths do.
                    channelDisposable?.dispose()
                    channelDisposable = null
                    // Unlike joinChannelAs, this passes true as the last JoinOptions argument; the
                    // reply is still the first JoinChannelEvent.
                    eventsSource.events
                        .ofType(JoinChannelEvent::class.java)
                        .firstOrError()
                        .afterSubscribe { service.streamer.joinOrSwitchChannel(JoinOptions(channel, 0, null, true)) }
                        .toMaybe()
                }
            }

    /**
     * Joins [channel] unless already on it, leaving any other channel first; completes empty when
     * already there.
     */
    open fun joinIfNeeded(channel: String, asBroadcaster: Boolean): Maybe<JoinChannelEvent> =
        switchChannel(channel, asBroadcaster)

    /**
     * The join always uses uid 0. asViewer only decides whether the caller must also wait for
     * broadcaster video, and after that wait the original join event is passed on unchanged.
     */
    open fun joinAsViewer(channel: String, asViewer: Boolean): Single<JoinChannelEvent> {
        val join = joinChannelAs(channel, 0)
        // Unless frames are preempted, viewers get the join event only after the broadcaster's video shows up, or an error on
        // timeout.
        return if (asViewer && !withPreemptFrames) join.flatMap { joinEvent -> waitForBroadcasterVideo().map { joinEvent } } else join
    }

    /**
     * Takes the first of two events: a decoded frame from uid 1 or a streamer stats event,
     * whichever comes within 20 seconds. The subscription is kept in channelDisposable, so a
     * leave, switch or clear cancels the wait.
     */
    open fun waitForBroadcasterVideo(): Single<VideoDecodedEvent> =
        Single
            .merge<StreamingEvent>(
                // uid 1 is the streamer
                waitForFirstVideoFrame(1),
                eventsSource.events.ofType(AgoraStatsEvent.StreamerStatsEvent::class.java).firstOrError())
            .timeout(20, TimeUnit.SECONDS)
            .firstOrError()
            .doOnSubscribe { s -> channelDisposable = s }
            .onErrorResumeNext { error: Throwable ->
                if (error is TimeoutException) {
                    // On timeout the channel is left first and the TimeoutException is re-raised
                    // after the LeaveChannelEvent, so the viewer does not stay joined without
                    // video.
                    leaveCurrentChannel()
                        .flatMap { Single.error<VideoDecodedEvent>(error) }
                } else {
                    channelDisposable?.dispose()
                    channelDisposable = null
                    Single.error<VideoDecodedEvent>(error)
                }
            }
            .map { event ->
                when (event) {
                    is AgoraStatsEvent.StreamerStatsEvent -> {
                        // Which event won is logged only when debugging.
                        if (isDebugging) Log.v("StreamingViewModel", "Received remote video stats first")
                        // Stats are turned into a decoded-frame event, with the stats delay taking
                        // the elapsed slot.
                        VideoDecodedEvent(event.data.uid, event.data.width, event.data.height, event.data.delay)
                    }
                    is VideoDecodedEvent -> {
                        if (isDebugging) Log.v("StreamingViewModel", "Received video frame decoded first")
                        VideoDecodedEvent(event.uid, event.width, event.height, event.elapsed)
                    }
                    else -> throw IllegalStateException("Received an unknown event type $event")
                }
            }

    /**
     * The wait is dropped at once. The source then succeeds with the first LeaveChannelEvent after
     * the service is released with false.
     */
    open fun leaveCurrentChannel(): Single<LeaveChannelEvent> {
        channelDisposable?.dispose()
        channelDisposable = null
        return eventsSource.events
            .ofType(LeaveChannelEvent::class.java)
            .firstOrError()
            .afterSubscribe { service.streamer.release(false) }
    }

    /**
     * Set only by waitForBroadcasterVideo's subscription. It is nulled after every dispose, so a
     * later leave does not dispose a finished wait twice.
     */
    private var channelDisposable: Disposable? = null

    /**
     * Never completes on its own and emits once per offline event of that uid.
     */
    open fun onUserLeft(uid: Int): Flowable<UserOfflineEvent> =
        eventsSource.events
            .ofType(UserOfflineEvent::class.java)
            .filter { it.uid == uid }

    open fun observeStreamerLeft(): Flowable<UserOfflineEvent> {
        return onUserLeft(1)
    }

    open fun observeConnectionLost(): Flowable<ConnectionLostEvent> =
        eventsSource.events
            .ofType(ConnectionLostEvent::class.java)

    /**
     * Offline events of every user but the broadcaster.
     */
    open fun onAlternateBroadcasterLeft(): Flowable<UserOfflineEvent> =
        eventsSource.events
            .ofType(UserOfflineEvent::class.java)
            .filter { it.uid != 1 }

    /** Mute changes of the broadcaster's (uid 1) audio. */
    open fun onBroadcasterMuteAudio(): Flowable<UserMuteAudioEvent> =
        onUserMuteAudio().filter { it.uid == 1 }

    /** Mute changes of any user's audio in the channel. */
    open fun onUserMuteAudio(): Flowable<UserMuteAudioEvent> =
        eventsSource.events.ofType(UserMuteAudioEvent::class.java)

    open fun audioStateEvents(): Flowable<AudioStateEvent> =
        eventsSource.events.ofType(AudioStateEvent::class.java)

    /**
     * Emits a uid each time a non-broadcaster frame is decoded, so the same uid can repeat.
     */
    open fun onAlternateVideoAvailable(): Observable<Int> =
        eventsSource.events
            .ofType(VideoDecodedEvent::class.java)
            .map { it.uid }
            .filter { it != 1 }
            .toObservable()

    open fun setFaceUnityEnabled(enable: Boolean, reloadIfAlreadyEnabled: Boolean) {
        service.streamer.setFaceUnityEnabled(enable, reloadIfAlreadyEnabled)
    }

    /**
     * Counts current subscribers to events. Example: two subscribe, giving 2 and active true; one
     * cancels, giving 1 and still true; the other cancels, giving 0 and false.
     */
    private val observerCount = AtomicInteger()
    /**
     * Starts false, so isPlaying is false until the first subscriber.
     */
    private val activeSubject = BehaviorSubject.createDefault(false)
    private val engineCreationError = MutableLiveData<Throwable>()

    /**
     * The engine's events for consumers outside the service; while any of them listens, the view
     * model counts as active.
     */
    open val events: Flowable<StreamingEvent> = eventsSource.events
        .doOnSubscribe { activeSubject.onNext(observerCount.incrementAndGet() > 0) }
        .doOnCancel { activeSubject.onNext(observerCount.decrementAndGet() > 0) }

    /**
     * Whether anyone outside the service listens to [events]; each change is passed once.
     */
    open fun isActive(): Observable<Boolean> = activeSubject.distinctUntilChanged()

    /**
     * Whether the stream plays now: anyone outside the service listens to [events].
     */
    open fun isPlaying(): Boolean = activeSubject.value == true

    /**
     * The uid this client got on each join or rejoin of a channel.
     */
    open fun getLocalUserId(): Flowable<Int> =
        eventsSource.events
            .filter { it is JoinChannelEvent || it is RejoinChannelEvent }
            .map { if (it is JoinChannelEvent) it.uid else (it as RejoinChannelEvent).uid }

    /**
     * Holds only the latest error that was posted.
     */
    open fun getEngineCreationError(): LiveData<Throwable> = engineCreationError

    /**
     * postValue lets engine threads report the error; the value reaches observers on the main
     * thread.
     */
    open fun onEngineError(error: Throwable) {
        engineCreationError.postValue(error)
    }

    /**
     * Drops any wait for the broadcaster's video and stops the events when the service goes away.
     */
    open fun clear() {
        channelDisposable?.dispose()
        channelDisposable = null
        // The wait is dropped before the events source is disposed.
        eventsSource.dispose()
    }

    open fun observeJoinChannel(): Flowable<JoinChannelEvent> =
        eventsSource.events
            .ofType(JoinChannelEvent::class.java)

    open fun observeLeaveChannel(): Flowable<LeaveChannelEvent> =
        eventsSource.events
            .ofType(LeaveChannelEvent::class.java)

    open fun observeRejoinChannel(): Flowable<RejoinChannelEvent> =
        eventsSource.events
            .ofType(RejoinChannelEvent::class.java)

    open fun observeConnectionInterrupted(): Flowable<ConnectionInterruptedEvent> =
        eventsSource.events
            .ofType(ConnectionInterruptedEvent::class.java)

    /**
     * True when the service reports a non-empty channel name at subscription time.
     */
    open fun hasChannel(): Single<Boolean> =
        currentChannel
            .isEmpty()
            .map { !it }

    /**
     * Has no timeout of its own; waitForBroadcasterVideo adds one. Errors if the events source
     * ends before that uid's frame is decoded.
     */
    open fun waitForFirstVideoFrame(uid: Int): Single<VideoDecodedEvent> =
        eventsSource
            .events
            .ofType(VideoDecodedEvent::class.java)
            .filter { it.uid == uid }
            .firstOrError()
}
