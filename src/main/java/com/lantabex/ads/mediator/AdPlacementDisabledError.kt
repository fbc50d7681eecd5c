package com.lantabex.ads.mediator

import com.lantabex.ads.AdType

/** The config turned off the placement a request was made for. */
class AdPlacementDisabledError(val adType: AdType, val placementName: String?) :
    Exception("$adType placement \"$placementName\" is disabled")
