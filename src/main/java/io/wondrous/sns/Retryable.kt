package io.wondrous.sns

/**
 * A source whose failed load can be run again.
 */
interface Retryable {
    fun retry()
}
