package com.lantabex.ads.mediator.applovin.internal.native_

import android.content.Context
import androidx.annotation.IdRes
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.lantabex.ads.plugin.AdPlugin

/**
 * A plugin that builds the view an AppLovin native ad renders into; null leaves it to the next
 * factory.
 */
interface ApplovinNativeAdViewFactory : AdPlugin {
    fun createNativeAdView(
        binder: MaxNativeAdViewBinder,
        context: Context,
        @IdRes mediaContentParentLayout: Int?
    ): MaxNativeAdView?
}
