package com.lantabex.ads.mediator.nimbus.internal

import android.content.Context
import android.widget.FrameLayout
import com.adsbynimbus.render.AdController

/**
 * The container a Nimbus banner renders in, keeping the controller of the ad it shows.
 */
internal class NimbusAdView(context: Context) : FrameLayout(context) {
  var adController: AdController? = null
}
