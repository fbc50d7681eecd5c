/*
 * Downloads unlockable files into an "unlockables" folder under the given root directory, naming
 * each file by the MD5 hex of its URL.
 */
package io.wondrous.sns.economy

import io.reactivex.Single
import sns.file.loader.FileLoader
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

class UnlockablesDownloadManager(
    private val fileLoader: FileLoader,
    rootDir: File
) {

    private val workingDir = rootDir.resolve("unlockables").toString()
    private val md: MessageDigest = MessageDigest.getInstance("MD5")

    fun download(url: String): Single<File> {
        return fileLoader.downloadFileAsSingle(url, workingDir, generateMd5Name(url))
    }

    fun generateMd5Name(url: String): String {
        // Signum 1 keeps the number positive, and the padding restores leading zeros, giving 32
        // hex characters.
        return BigInteger(1, md.digest(url.toByteArray())).toString(16).padStart(32, '0')
    }

}
