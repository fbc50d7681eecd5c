package com.lantabex.ads.mediator.native_

import android.view.View

/**
 * Builds the view of a loaded native ad from the layout and view ids in the params.
 */
interface TmgNativeAdBuilder {
    fun buildWithParams(params: TmgNativeAdParams): View
}
