/*
 * Unchecked exception for IronSource initialization failures; the cause defaults to null.
 */
package com.lantabex.ads.mopub

class IronsourceInitializationError(
	message: String,
	cause: Throwable? = null
) : RuntimeException(message, cause)
