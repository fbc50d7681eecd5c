package io.wondrous.sns.data.model.videocall

import kotlinx.parcelize.Parcelize

/**
 * A call's shared secret in the clear.
 */
@Parcelize
data class DecryptedSharedSecret(val decrypted: String) : SharedSecret()
