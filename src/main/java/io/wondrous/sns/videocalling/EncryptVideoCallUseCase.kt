/*
 * Wraps the video call repository so that a call's shared secret travels encrypted. The caller
 * starts a call with the local public key. The answerer encrypts a fresh random secret with the
 * caller's public key and sends it when accepting. The caller then decrypts accept messages with
 * its local codec, so both ends hold the same clear secret.
 */
package io.wondrous.sns.videocalling

import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.videocall.DecryptedSharedSecret
import io.wondrous.sns.data.model.videocall.VideoCallAcceptCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallSharedSecretCodec
import io.wondrous.sns.data.model.videocall.decryptSharedSecret
import java.util.UUID
import javax.inject.Inject

class EncryptVideoCallUseCase @Inject constructor(
    private val videoCallRepository: VideoCallRepository,
    private val localCodec: VideoCallSharedSecretCodec,
    private val codecFactory: VideoCallSharedSecretCodec.Factory
) : VideoCallUseCase {

    override fun answerCall(channelName: String): Single<VideoCallData> {
        return videoCallRepository.getCallData(channelName)
            .flatMap { callData ->
                // Create an encrypted message with our secret random data.
                val remoteCodec = codecFactory.fromPublicKey(callData.publicKey)
                val clearMessage = DecryptedSharedSecret(UUID.randomUUID().toString())
                // If no codec can be built from the call's public key, encrypted is null, and the
                // call is accepted without a secret.
                val encrypted = remoteCodec?.encrypt(clearMessage)

                // Send the encrypted secret information;
                // aka provide the encrypted secret when we answer.
                videoCallRepository.acceptCall(channelName, encrypted?.encrypted)
                    .map { response ->
                        // Replace the returned secret with the clear one we generated.
                        if (response.sharedSecret != null) {
                            response.copy(sharedSecret = clearMessage)
                        } else {
                            response
                        }
                    }
            }
    }

    override val userNotifications: Flowable<VideoCallRealtimeMessage>
        get() = videoCallRepository.userNotifications().map { message ->
            if (message is VideoCallAcceptCallMessage) {
                message.copy(message.payload.decryptSharedSecret(localCodec))
            } else {
                message
            }
        }

    override fun startCall(userId: String): Single<VideoCallData> =
        videoCallRepository.startCall(userId, localCodec.publicKey)
}
