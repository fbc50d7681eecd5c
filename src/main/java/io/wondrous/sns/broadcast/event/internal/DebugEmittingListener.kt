/*
 * Forwards Agora statistics callbacks into a Flowable as AgoraStatsEvent values and drops any
 * callback whose stats are null. Each callback is independent, and the class keeps no state beyond
 * the emitter it is given.
 */
package io.wondrous.sns.broadcast.event.internal

import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.FlowableEmitter
import io.wondrous.sns.broadcast.event.AgoraStatsEvent
import io.wondrous.sns.broadcast.event.StreamingEvent

internal class DebugEmittingListener(
    private val emitter: FlowableEmitter<StreamingEvent>
) : IRtcEngineEventHandler() {

    /**
     * Leaving a channel reports its final stats as the same RtcStatsEvent that the periodic
     * onRtcStats callback produces.
     */
    override fun onLeaveChannel(stats: RtcStats?) {
        if (stats != null) {
            emitter.onNext(AgoraStatsEvent.RtcStatsEvent(stats))
        }
    }
    override fun onLocalVideoStats(stats: LocalVideoStats?) {
        if (stats != null) {
            emitter.onNext(AgoraStatsEvent.LocalStatsEvent(stats))
        }
    }
    override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
        if (stats != null) {
            // Remote stats from uid 1 are tagged as the streamer, and any other uid, such as 7,
            // becomes a guest streamer event.
            if (stats.uid == 1) {
                emitter.onNext(AgoraStatsEvent.StreamerStatsEvent(stats))
            } else {
                emitter.onNext(AgoraStatsEvent.GuestStreamerStatsEvent(stats))
            }
        }
    }
    override fun onRtcStats(stats: RtcStats?) {
        if (stats != null) {
            emitter.onNext(AgoraStatsEvent.RtcStatsEvent(stats))
        }
    }
}
