package io.wondrous.sns.videocalling

import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage

/**
 * Starts and answers video calls and gives the user's call messages; the legacy and the encrypted
 * flavours differ only in how the call's shared secret travels.
 */
interface VideoCallUseCase {

    val userNotifications: Flowable<VideoCallRealtimeMessage>

    fun answerCall(channelName: String): Single<VideoCallData>

    fun startCall(userId: String): Single<VideoCallData>
}
