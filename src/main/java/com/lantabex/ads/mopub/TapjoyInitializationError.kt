/*
 * Defines the exception raised when the Tapjoy SDK connection fails.
 */
package com.lantabex.ads.mopub

class TapjoyInitializationError(message: String, throwable: Throwable? = null) : RuntimeException(message, throwable)
