package com.lantabex.ads.exceptions

/** An ad network's SDK could not be started. */
class SdkInitializationException(message: String) : Exception(message)
