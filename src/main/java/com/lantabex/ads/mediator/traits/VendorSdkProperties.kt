package com.lantabex.ads.mediator.traits

import android.location.Location
import com.lantabex.ads.plugin.AdPlugin

/**
 * A plugin that hands settings on to an ad network's SDK; a mediator tells it whether the user's
 * location may be used, and the last one known, each time it sets the SDK's privacy.
 */
interface VendorSdkProperties : AdPlugin {
    fun updateLocation(personalizedAdsAllowed: Boolean, locationEnabled: Boolean, location: Location?)
}
