package io.wondrous.sns.data.exception

/**
 * An exception with a [source] indicating where it is initiated.
 */
class LiveForceVerificationException(cause: Throwable, var source: Source?) : SnsException("User has to verify in order to use live services.") {
}
