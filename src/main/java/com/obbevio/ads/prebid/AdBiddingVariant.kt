/*
 * Wraps a MopubBiddingConfig as a named JSON experiment variant; the no-argument form holds a
 * config built from three nulls, shared as DEFAULT.
 */
package com.obbevio.ads.prebid

import com.obbevio.experiments.experiment.JsonVariant
import com.obbevio.experiments.variant.NamedVariant
import com.lantabex.ads.mopub.bidding.MopubBiddingConfig

class AdBiddingVariant(config: MopubBiddingConfig = MopubBiddingConfig(null, null, null)) : JsonVariant<MopubBiddingConfig>(config), NamedVariant<MopubBiddingConfig> {
    override fun name(): String {
        return this.toString()
    }

    companion object {
        val DEFAULT = AdBiddingVariant()
    }
}
