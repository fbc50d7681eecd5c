// Stand-in for the Nimbus ad SDK's NimbusAdManager (com.adsbynimbus), which no registry serves: asks
// for an ad for a position and renders it in a container, telling a Listener how it went. No ad
// service is reached, so every request ends in the listener's onError.
package com.adsbynimbus

import android.view.ViewGroup
import com.adsbynimbus.render.AdController
import com.adsbynimbus.request.NimbusResponse

class NimbusAdManager {

    interface Listener {
        fun onAdResponse(nimbusResponse: NimbusResponse)

        fun onAdRendered(controller: AdController)

        fun onError(error: NimbusError)
    }

    fun showAd(position: String, container: ViewGroup, listener: Listener) {
        listener.onError(NimbusError("No ad service for $position"))
    }

    companion object
}
