/*
 * Turns the incoming call's data into an accept request, then maps the result back to call data
 * that carries the plain, unencrypted secret; the class is used as an ordinary function.
 */
package io.wondrous.sns.videocalling

import io.reactivex.SingleSource
import io.wondrous.sns.data.model.videocall.DecryptedSharedSecret
import io.wondrous.sns.data.model.videocall.VideoCallData
import java.util.UUID

// Accepts the call with a fresh shared secret, encrypted with the caller's public key when a codec exists
internal class AnswerCallTransform(
    private val encryptVideoCallUseCase: EncryptVideoCallUseCase,
    private val channelName: String,
) : (VideoCallData) -> SingleSource<VideoCallData> {

    override fun invoke(callData: VideoCallData): SingleSource<VideoCallData> {

        val codec = encryptVideoCallUseCase.codecFactory.fromPublicKey(callData.publicKey)
        val sharedSecret = DecryptedSharedSecret(UUID.randomUUID().toString())
        // When no codec is built from the public key, this is null and null is sent as the secret
        // to acceptCall.
        val confidentialSharedSecret = codec?.encrypt(sharedSecret)

        return encryptVideoCallUseCase.videoCallRepository.acceptCall(
            channelName,
            confidentialSharedSecret?.encrypted
        ).map(AcceptedCallMapper(sharedSecret))
    }

}
