package io.wondrous.sns.data.model.videocall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A video call between [callerId] and [calleeId] on [channelName], with the stream client ids of
 * the other side and of this device. The shared secret arrives encrypted and is kept decrypted
 * once read.
 */
@Parcelize
data class VideoCallData(
    val channelName: String,
    val callerId: String,
    val calleeId: String,
    val state: VideoCallState,
    val remoteUserId: Int,
    val localUserId: Int,
    val publicKey: String?,
    val sharedSecret: SharedSecret?
) : Parcelable

/**
 * The same call data with its encrypted shared secret decrypted by [codec]; unchanged when the
 * secret is absent or already clear.
 */
fun VideoCallData.decryptSharedSecret(codec: VideoCallSharedSecretCodec): VideoCallData =
    when (sharedSecret) {
        is EncryptedSharedSecret -> copy(sharedSecret = codec.decrypt(sharedSecret))
        else -> this
    }
