package com.lantabex.ads.data

import com.lantabex.ads.plugin.PluginsRegistry

internal val PluginsRegistry.vendorLocationProvider: VendorLocationProvider
    get() = PluginVendorLocationProvider(this)
