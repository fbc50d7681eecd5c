/*
 * Builds the view for a loaded native ad. The params become a view binder, a plugin factory may
 * supply the view, and otherwise a default MaxNativeAdView is made; the loader then renders the ad
 * into that view.
 */
package com.lantabex.ads.mediator.applovin.internal.native_

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.lantabex.ads.mediator.native_.TmgNativeAdBuilder
import com.lantabex.ads.mediator.native_.TmgNativeAdParams
import com.lantabex.ads.plugin.PluginsRegistry

internal class TmgApplovinNativeAdBuilder(
    private val context: Context,
    private val maxAd: MaxAd,
    private val adLoader: MaxNativeAdLoader,
) : TmgNativeAdBuilder {
    override fun buildWithParams(params: TmgNativeAdParams): MaxNativeAdView {
        // Optional view ids that are null are passed as -1, while the media content id is passed
        // as given.
        val binder = MaxNativeAdViewBinder.Builder(params.layoutId)
            .setTitleTextViewId(params.titleId ?: -1)
            .setBodyTextViewId(params.bodyId ?: -1)
            .setAdvertiserTextViewId(params.advertiserId ?: -1)
            .setIconImageViewId(params.iconImageId ?: -1)
            .setMediaContentViewGroupId(params.mediaContentId)
            .setOptionsContentViewGroupId(params.optionsContentId ?: -1)
            .setCallToActionButtonId(params.buttonId ?: -1)
            .build()

        // Takes the first non-null view from the ApplovinNativeAdViewFactory plugins in registry
        // order, and once one is found, later factories are not asked. For example, if factory A
        // returns null and factory B returns a view, B's view is used.
        var adView = PluginsRegistry.singleton.plugins()
            .filterIsInstance<ApplovinNativeAdViewFactory>()
            .fold<_, MaxNativeAdView?>(null) { acc, factory ->
                acc ?: factory.createNativeAdView(binder, context, params.mediaContentParentLayout)
            }

        if (adView == null) {
            adView = MaxNativeAdView(binder, context)
        }

        adLoader.render(adView, maxAd)
        return adView
    }
}
