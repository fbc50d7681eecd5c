package io.wondrous.sns.data.model.videocall

/**
 * A call's shared secret in the clear.
 */
data class DecryptedSharedSecret(val decrypted: String) : SharedSecret()
