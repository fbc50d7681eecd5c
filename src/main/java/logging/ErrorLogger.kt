package logging

import android.util.Log

/**
 * Writes errors to the Android log.
 */
object ErrorLogger {

    @JvmStatic
    fun logError(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    /**
     * Logs [message] followed by the [errorCode] of a failed call.
     */
    @JvmStatic
    fun log(message: String, errorCode: Int, tag: String) {
        Log.e(tag, message + errorCode)
    }
}
