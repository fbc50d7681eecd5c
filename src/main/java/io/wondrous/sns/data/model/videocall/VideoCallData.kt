package io.wondrous.sns.data.model.videocall

/**
 * A video call between [callerId] and [calleeId] on [channelName], with the stream client ids of
 * the other side and of this device.
 */
data class VideoCallData(
    val channelName: String,
    val callerId: String,
    val calleeId: String,
    val state: VideoCallState,
    val remoteUserId: Int,
    val localUserId: Int,
    val publicKey: String?,
    val encryptedSharedSecret: EncryptedSharedSecret?
)
