package com.lantabex.ads.mediator

/** No single [AdMediator] is mounted where one was required. */
class AdMediatorUnavailableError(message: String, cause: Throwable? = null) : Exception(message, cause)
