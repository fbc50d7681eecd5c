package com.lantabex.ads.mediator.applovin

import com.applovin.mediation.MaxError

/** AppLovin loaded an ad but could not show it; [error] is what it reported. */
class ApplovinAdDisplayException(message: String, val error: MaxError) : Exception(message)
