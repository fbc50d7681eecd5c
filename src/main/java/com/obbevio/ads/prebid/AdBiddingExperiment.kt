/*
 * Declares an experiment whose variants carry a MopubBiddingConfig through GsonConfigExperiment,
 * passing AdBiddingVariant.DEFAULT as both of its last two arguments.
 */
package com.obbevio.ads.prebid

import com.obbevio.experiments.experiment.GsonConfigExperiment
import com.lantabex.ads.mopub.bidding.MopubBiddingConfig

class AdBiddingExperiment(name: String) : GsonConfigExperiment<AdBiddingVariant, MopubBiddingConfig>(
        name,
        AdBiddingVariant::class.java,
        MopubBiddingConfig::class.java,
        AdBiddingVariant.DEFAULT,
        AdBiddingVariant.DEFAULT
)
