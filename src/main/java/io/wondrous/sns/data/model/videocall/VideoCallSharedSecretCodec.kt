package io.wondrous.sns.data.model.videocall

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts the shared secret of a video call for one side and decrypts what was encrypted for it.
 */
interface VideoCallSharedSecretCodec {

    /**
     * The key the other side encrypts its secret with, sent when starting a call; null when this
     * codec has none.
     */
    val publicKey: String?

    fun encrypt(secret: DecryptedSharedSecret): EncryptedSharedSecret

    fun decrypt(secret: EncryptedSharedSecret): DecryptedSharedSecret

    /**
     * Makes the codec that encrypts for the owner of a public key.
     */
    interface Factory {

        /**
         * Null when there is no key to encrypt with.
         */
        fun fromPublicKey(publicKey: String?): VideoCallSharedSecretCodec?

        /**
         * Reads the key as a Base64 X.509 RSA public key.
         */
        object Default : Factory {
            override fun fromPublicKey(publicKey: String?): VideoCallSharedSecretCodec? =
                publicKey?.let { RsaPublicKeyCodec(it) }
        }
    }
}

/**
 * Encrypts for the holder of an RSA public key; only that holder can decrypt.
 */
private class RsaPublicKeyCodec(override val publicKey: String) : VideoCallSharedSecretCodec {

    private val key: PublicKey = KeyFactory.getInstance("RSA")
        .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)))

    override fun encrypt(secret: DecryptedSharedSecret): EncryptedSharedSecret {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return EncryptedSharedSecret(
            Base64.encodeToString(cipher.doFinal(secret.decrypted.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        )
    }

    override fun decrypt(secret: EncryptedSharedSecret): DecryptedSharedSecret =
        throw UnsupportedOperationException("A public key cannot decrypt")
}

/**
 * Keeps the secret as it is both ways and publishes no key.
 */
object VideoCallPlainTextCodec : VideoCallSharedSecretCodec {

    override val publicKey: String? = null

    override fun encrypt(secret: DecryptedSharedSecret) = EncryptedSharedSecret(secret.decrypted)

    override fun decrypt(secret: EncryptedSharedSecret) = DecryptedSharedSecret(secret.encrypted)
}
