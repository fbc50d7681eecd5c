package io.wondrous.sns.logger

/**
 * Writes one log line at the given priority; with ifLoggable set, only when the tag is enabled.
 */
interface LogFunction {

    fun write(priority: Int, tag: String?, msg: String, err: Throwable?, ifLoggable: Boolean)
}
