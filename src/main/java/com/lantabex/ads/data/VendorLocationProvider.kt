package com.lantabex.ads.data

import com.lantabex.ads.plugin.AdPlugin
import com.lantabex.ads.plugin.PluginsRegistry
import io.reactivex.Single

/**
 * The location that may go to the ad network [vendorId], as a plugin gives it.
 */
interface VendorLocationProvider : AdPlugin {
    fun getLocationProvider(vendorId: Int): Single<LocationProvider>
}

internal val PluginsRegistry.vendorLocationProvider: VendorLocationProvider
    get() = PluginVendorLocationProvider(this)
