/*
 * Holds shared constants and helpers for the Nimbus mediator: a typed accessor for a request
 * extra, and two routines that make the Nimbus ad view measure its exposure again. Both routines
 * reach the view through the AdController and run the calculation in the view's lifecycle
 * coroutine scope.
 */
package com.lantabex.ads.mediator.nimbus.internal

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.adsbynimbus.render.AdController
import com.adsbynimbus.render.internal.calculateExposure
import com.lantabex.ads.mediator.AdResponseInfo
import com.lantabex.ads.mediator.TmgAdRequest
import kotlinx.coroutines.launch

internal const val CACHE_EXPIRATION_MINUTES = 15L

internal const val EXTRA_VIDEO_ADS_CONFIGURABLE_FEATURES = "tmg.video.ads.configurable.features"

internal const val NIMBUS_ADS = "nimbusAds"

internal const val TAG = "NimbusMediator"

/**
 * Returns null when the extra is absent; a value of another type makes this cast throw.
 */
internal val TmgAdRequest.videoAdConfigurableFeatures: VideoAdConfigurableFeatures?
  get() = extras[EXTRA_VIDEO_ADS_CONFIGURABLE_FEATURES] as VideoAdConfigurableFeatures?

private val AdController.exposure
  get() = (view as? com.adsbynimbus.render.NimbusAdView)?.exposure

// Whenever a layout change leaves the ad with zero exposure, runs the exposure calculation again after a delay.
internal fun recalculateExposure(adResponseInfo: AdResponseInfo?) {
  val holder = adResponseInfo?.responseObject as? AdNimbusResponseHolder ?: return
  val adController = holder.adController ?: return

  // Each call creates its own handler, so clearing it below affects only this listener's pending
  // work.
  val handler = Handler(Looper.getMainLooper())
  val listener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
    val exposure = adController.exposure
    // A null exposure, for a view that is not a NimbusAdView, takes the else branch and cancels
    // any pending recalculation.
    if (exposure == 0) {
      handler.postDelayed({
        (view as? com.adsbynimbus.render.NimbusAdView)?.let { nimbusAdView ->
          ViewTreeLifecycleOwner.get(nimbusAdView)?.lifecycleScope?.launch {
            nimbusAdView.calculateExposure()
          }
        }
      }, 500)
    } else {
      handler.removeCallbacksAndMessages(null)
    }
  }
  // Nothing is registered when the controller has no view.
  adController.view?.addOnLayoutChangeListener(listener)
}

// Once the rendered view is laid out, measures its exposure again, as the render may have measured
// it before it was placed.
internal fun AdController.fixExposure() {
  val nimbusAdView = view as? com.adsbynimbus.render.NimbusAdView ?: return
  // post defers the work until the view's current layout pass; if the view has no lifecycle owner,
  // the calculation is skipped.
  nimbusAdView.post {
    ViewTreeLifecycleOwner.get(nimbusAdView)?.lifecycleScope?.launch {
      nimbusAdView.calculateExposure()
    }
  }
}
