package io.wondrous.sns.data.model.videocall

import kotlinx.parcelize.Parcelize

/**
 * A call's shared secret, still encrypted with the receiver's public key.
 */
@Parcelize
data class EncryptedSharedSecret(val encrypted: String) : SharedSecret()
