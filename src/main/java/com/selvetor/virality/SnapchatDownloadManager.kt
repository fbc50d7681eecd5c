/*
 * Downloads a URL into a snapchat subfolder of the root directory and names the file by the URL's
 * MD5 hex digest, so a given URL always gets the same file name.
 */
package com.selvetor.virality

import io.reactivex.Single
import sns.file.loader.FileLoader

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

class SnapchatDownloadManager(
        private val fileLoader: FileLoader,
        rootDir: File
) {

    private val workingDir = rootDir.resolve("snapchat").toString()
    private val md = MessageDigest.getInstance("MD5")

    private fun generateMd5Name(url: String): String {
        // Padding to 32 characters keeps the name at full length when the digest begins with zero
        // bits.
        return BigInteger(1, md.digest(url.toByteArray())).toString(16).padStart(32, '0')
    }

    fun download(url: String): Single<File> {
        return fileLoader.downloadFileAsSingle(url, workingDir, generateMd5Name(url))
    }
}
