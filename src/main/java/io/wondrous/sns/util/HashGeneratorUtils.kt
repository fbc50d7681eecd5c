/*
 * Turns a string into a fixed-length lowercase hex MD5 name.
 */
package io.wondrous.sns.util

import android.annotation.SuppressLint
import java.math.BigInteger
import java.security.MessageDigest

internal object HashGeneratorUtils {
    private val md5 by lazy {
        MessageDigest.getInstance("MD5")
    }

    @SuppressLint("DefaultLocale")
    fun generateMd5Name(name: String): String {
        // Signum 1 keeps the number positive, and padStart puts back the leading zeros that
        // toString drops.
        return BigInteger(1, md5.digest(name.toByteArray())).toString(16)
            .padStart(32, '0')
    }
}
