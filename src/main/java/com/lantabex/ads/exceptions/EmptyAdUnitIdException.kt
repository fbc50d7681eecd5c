package com.lantabex.ads.exceptions

/** No ad unit id is configured for the requested ad type. */
class EmptyAdUnitIdException(message: String) : Exception(message)
