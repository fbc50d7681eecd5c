/*
 * Writes the ads code's messages to Android's Log, under a default tag unless the caller names
 * one, with an optional throwable.
 */
package com.lantabex.ads

import android.util.Log

class AdsLogging {

    companion object {
        private const val DEFAULT_TAG = "com.lantabex.ads"

        /**
         * Starts false, so until the host sets it, logd, log and i drop every message.
         */
        @JvmStatic
        var enabled: Boolean = false

        @JvmStatic
        var isDebuggable: Boolean = false

        @JvmStatic
        @JvmOverloads
        fun logd(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null) {
            if (enabled) Log.d(tag, message, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun log(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null) {
            if (enabled) Log.i(tag, message, throwable)
        }

        /**
         * Warnings and errors (logw, loge, e) skip the enabled check and are always written.
         */
        @JvmStatic
        @JvmOverloads
        fun logw(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null) {
            Log.w(tag, message, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun loge(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null) {
            Log.e(tag, message, throwable)
        }

        /**
         * Same as log: an info line, written only while enabled.
         */
        @JvmStatic
        @JvmOverloads
        fun i(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null) {
            if (enabled) Log.i(tag, message, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun e(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null) {
            Log.e(tag, message, throwable)
        }
    }
}
