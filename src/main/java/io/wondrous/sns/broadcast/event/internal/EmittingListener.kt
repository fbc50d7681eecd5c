/*
 * Turns Agora engine callbacks into StreamingEvent values on a Flowable, so subscribers see
 * connection, channel, user and video changes as one stream. Join and rejoin store the channel
 * name. onLeaveChannel reports that name and then clears it, so a leave event carries null when no
 * join came before it. Only engine error -1 ends the stream, and other error codes are ignored.
 */
package io.wondrous.sns.broadcast.event.internal

import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.FlowableEmitter
import io.wondrous.sns.broadcast.event.AgoraStatsEvent
import io.wondrous.sns.broadcast.event.ConnectionInterruptedEvent
import io.wondrous.sns.broadcast.event.ConnectionLostEvent
import io.wondrous.sns.broadcast.event.JoinChannelEvent
import io.wondrous.sns.broadcast.event.LeaveChannelEvent
import io.wondrous.sns.broadcast.event.RejoinChannelEvent
import io.wondrous.sns.broadcast.event.StreamingEvent
import io.wondrous.sns.broadcast.event.UserJoinedEvent
import io.wondrous.sns.broadcast.event.UserOfflineEvent
import io.wondrous.sns.broadcast.event.VideoDecodedEvent

internal class EmittingListener(
    private val emitter: FlowableEmitter<StreamingEvent>
) : IRtcEngineEventHandler() {

    /**
     * Only the join, rejoin and leave callbacks change this, so outside readers always see the
     * most recently joined channel, or null after a leave.
     */
    var channelName: String? = null
        private set

    override fun onConnectionInterrupted() {
        emitter.onNext(ConnectionInterruptedEvent())
    }

    override fun onConnectionLost() {
        emitter.onNext(ConnectionLostEvent())
    }

    override fun onError(err: Int) {
        // -1: the engine failed to load
        if (err == -1) {
            // This is a terminal signal: under RxJava's emitter contract, onNext calls from later
            // callbacks are not delivered to subscribers.
            emitter.onError(LinkageError("Engine failed to load."))
        }
    }

    override fun onFirstRemoteVideoDecoded(
        uid: Int,
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        emitter.onNext(VideoDecodedEvent(uid, width, height, elapsed))
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        channelName = channel
        emitter.onNext(JoinChannelEvent(channel, uid, elapsed))
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        // The event is emitted before the field is cleared so that it carries the name of the
        // channel being left.
        emitter.onNext(LeaveChannelEvent(channelName))
        channelName = null
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        channelName = channel
        emitter.onNext(RejoinChannelEvent(channel, uid, elapsed))
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStats) {
        // Unlike the debug listener, this tags every remote stats report as the streamer, whatever
        // its uid.
        emitter.onNext(AgoraStatsEvent.StreamerStatsEvent(stats))
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        emitter.onNext(UserJoinedEvent(uid, elapsed))
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        emitter.onNext(UserOfflineEvent(uid, reason))
    }
}
