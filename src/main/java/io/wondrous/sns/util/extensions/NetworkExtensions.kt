/*
 * Treats a throwable as a network failure when it, or only its direct cause, is a timeout,
 * unknown-host or connect exception.
 */
package io.wondrous.sns.util.extensions

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNetworkException(): Boolean {
    return this is SocketTimeoutException || this is UnknownHostException || this is ConnectException ||
            cause is SocketTimeoutException || cause is UnknownHostException || cause is ConnectException
}
