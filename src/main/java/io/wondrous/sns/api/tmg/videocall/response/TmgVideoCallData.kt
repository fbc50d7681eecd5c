package io.wondrous.sns.api.tmg.videocall.response

/**
 * A video call's state with the key material of an encrypted call, when it has one.
 */
data class TmgVideoCallData(
    val state: String,
    val channelName: String,
    val calleeId: String,
    val callerId: String,
    val streamClientId: StreamClientId,
    val publicKey: String?,
    val encryptedSharedSecret: String?
)
