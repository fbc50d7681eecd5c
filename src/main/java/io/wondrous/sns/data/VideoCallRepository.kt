/*
 * Declares video call operations: call settings and a timed opt-out, and the call lifecycle by
 * channel name (start, join, accept, reject, cancel, leave). It also covers reporting a user and a
 * Flowable of realtime call notifications.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse

interface VideoCallRepository {
    fun getSettings(): Single<VideoCallSettingsResponse>

    fun setSettings(acceptIncomingCalls: Boolean): Completable

    fun optOut(seconds: Long): Completable

    fun getCallData(channelName: String): Single<VideoCallData>

    /**
     * publicKey defaults to null; acceptCall likewise takes an optional sharedSecret.
     */
    fun startCall(@TmgUserId userId: String, publicKey: String? = null): Single<VideoCallData>

    fun joinCall(channelName: String): Completable

    fun rejectCall(channelName: String): Single<VideoCallData>

    fun cancelCall(channelName: String): Single<VideoCallData>

    fun acceptCall(channelName: String, sharedSecret: String? = null): Single<VideoCallData>

    fun leaveCall(channelName: String, reason: String): Completable

    /**
     * The screenshot is optional raw bytes and is null by default.
     */
    fun report(@TmgUserId userId: String, channelName: String, screenshot: ByteArray? = null): Completable

    fun userNotifications(): Flowable<VideoCallRealtimeMessage>
}
