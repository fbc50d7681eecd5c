/*
 * Supplies AdType.Banner's width and height as the one ad size the shared Verizon adapter
 * requests; both extras maps are ignored.
 */
package com.lantabex.ads.mopub.adapters

import com.lantabex.ads.AdType
import com.verizon.ads.inlineplacement.AdSize

class VerizonMopubBanner : VerizonMopubAdapterCommon() {
    override fun adSize(localExtras: Map<String, Any>, serverExtras: Map<String, String?>): AdSize {
        return AdSize(AdType.Banner.widthDpi, AdType.Banner.heightDpi)
    }
}
