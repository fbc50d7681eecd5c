/*
 * Writes to Android's Log, optionally gated by Log.isLoggable for the tag and priority, with any
 * throwable's stack trace appended after a newline.
 */
package io.wondrous.sns.logger

import android.util.Log

object AndroidLogger : LogFunction {

    override fun write(priority: Int, tag: String?, msg: String, err: Throwable?, ifLoggable: Boolean) {
        if (ifLoggable) {
            if (!Log.isLoggable(tag, priority)) {
                return
            }
        }
        Log.println(priority, tag, err?.run { msg + "\n" + Log.getStackTraceString(err) } ?: msg)
    }
}
