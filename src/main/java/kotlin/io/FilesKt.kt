/*
 * Inline aliases for kotlin.io File operations; b always overwrites target, and c removes
 * directories together with their contents.
 */
@file:JvmMultifileClass
@file:JvmName("FilesKt")

package kotlin.io

import java.io.File

inline fun File.a(text: String): Unit = appendText(text)

inline fun File.b(target: File) {
    copyTo(target, overwrite = true)
}

inline fun File.c() {
    deleteRecursively()
}

inline fun File.d(): List<String> = readLines()

inline fun File.e(): String = readText()
