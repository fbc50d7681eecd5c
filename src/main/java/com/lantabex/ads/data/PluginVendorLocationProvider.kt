/*
 * Forwards each location request to the single registered VendorLocationProvider plugin.
 */
package com.lantabex.ads.data

import com.lantabex.ads.plugin.PluginsRegistry

import io.reactivex.Single

internal class PluginVendorLocationProvider(
    private val plugins: PluginsRegistry
) : VendorLocationProvider {

    override fun getLocationProvider(vendorId: Int): Single<LocationProvider> {
        // Single.defer looks the plugin up anew on each subscription; if none or several are
        // registered, NoOpVendorLocationProvider answers.
        return Single.defer { delegate.getLocationProvider(vendorId) }
    }

    private val delegate: VendorLocationProvider
        get() = plugins.plugins()
            .filterIsInstance<VendorLocationProvider>()
            .singleOrNull() ?: NoOpVendorLocationProvider

}
