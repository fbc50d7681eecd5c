package com.lantabex.ads.data

import com.lantabex.ads.plugin.PluginsRegistry

internal val PluginsRegistry.vendorKeywordProvider: VendorKeywordProvider
    get() = this.plugins()
        .filterIsInstance<VendorKeywordProvider>()
        .singleOrNull() ?: NoOpVendorKeywordProvider
