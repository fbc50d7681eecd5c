package io.wondrous.sns.data.model.videocall

/**
 * A call's shared secret, still encrypted with the receiver's public key.
 */
data class EncryptedSharedSecret(val encrypted: String) : SharedSecret()
