package com.lantabex.ads.mediator.applovin

import com.applovin.mediation.MaxError

/** AppLovin could not load an ad; [error] is what it reported. */
class ApplovinAdLoadException(message: String, val error: MaxError) : Exception(message)
