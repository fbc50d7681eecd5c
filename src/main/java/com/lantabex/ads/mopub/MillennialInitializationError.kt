/*
 * Unchecked exception for Millennial initialization failures, taking a message and a nullable
 * cause.
 */
package com.lantabex.ads.mopub

class MillennialInitializationError(
	message: String,
	cause: Throwable?
) : RuntimeException(message, cause)
