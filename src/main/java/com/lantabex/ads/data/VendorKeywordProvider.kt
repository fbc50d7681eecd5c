package com.lantabex.ads.data

import com.lantabex.ads.plugin.AdPlugin
import com.lantabex.ads.plugin.PluginsRegistry
import io.reactivex.Single

/**
 * The keywords that may go to the ad network [vendorId], as a plugin gives them.
 */
interface VendorKeywordProvider : AdPlugin {
    fun getKeywordProvider(vendorId: Int): Single<KeywordProvider>
}

internal val PluginsRegistry.vendorKeywordProvider: VendorKeywordProvider
    get() = this.plugins()
        .filterIsInstance<VendorKeywordProvider>()
        .singleOrNull() ?: NoOpVendorKeywordProvider
