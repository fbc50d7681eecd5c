/*
 * Writes a verbose log line for a subset of engine callbacks and emits no events and keeps no
 * state. Callbacks it does not override keep IRtcEngineEventHandler's inherited behavior.
 */
package io.wondrous.sns.broadcast.event.internal

import android.util.Log
import io.agora.rtc.IRtcEngineEventHandler

internal class LoggingAgoraListener : IRtcEngineEventHandler() {

    override fun onConnectionInterrupted() {
        Log.v(TAG, "onConnectionInterrupted")
    }

    override fun onConnectionLost() {
        Log.v(TAG, "onConnectionLost")
    }

    override fun onFirstRemoteVideoDecoded(
        uid: Int,
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        // Only the uid is logged, and the width, height and elapsed values are dropped.
        Log.v(TAG, "onFirstRemoteVideoDecoded: uid=$uid")
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Log.v(TAG, "onJoinChannelSuccess: channel=$channel, uid: $uid, elapsed=$elapsed")
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        // The stats object is rendered through its toString, and a null value prints as "null".
        Log.v(TAG, "onLeaveChannel: stats=$stats")
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Log.v(TAG, "onRejoinChannelSuccess: channel=$channel, uid=$uid, elapsed=$elapsed")
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStats) {
        Log.v(TAG, "onRemoteVideoStats: stats=$stats")
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        Log.v(TAG, "onUserOffline: uid=$uid, reason=$reason")
    }

    companion object {
        /**
         * Every log call in this class shares this tag, so filtering logcat by it isolates these
         * engine events.
         */
        private const val TAG = "AgoraEvents"
    }
}
