/*
 * Runs video calls without a shared secret. Calls start and are accepted with null in place of a
 * public key or encrypted secret, and notifications pass through unchanged.
 */
package io.wondrous.sns.videocalling

import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage
import javax.inject.Inject

class LegacyVideoCallUseCase @Inject constructor(
    private val videoCallRepository: VideoCallRepository
) : VideoCallUseCase {

    /**
     * Taken once when the use case is built, so every read returns the same Flowable.
     */
    override val userNotifications: Flowable<VideoCallRealtimeMessage> = videoCallRepository.userNotifications()

    override fun answerCall(channelName: String): Single<VideoCallData> =
        videoCallRepository.acceptCall(channelName, null)

    override fun startCall(userId: String): Single<VideoCallData> =
        videoCallRepository.startCall(userId, null)
}
