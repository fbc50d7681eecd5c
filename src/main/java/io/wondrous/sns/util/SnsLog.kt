package io.wondrous.sns.util

import android.util.Log

/**
 * The live library's messages to the Android log.
 */
object SnsLog {

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
