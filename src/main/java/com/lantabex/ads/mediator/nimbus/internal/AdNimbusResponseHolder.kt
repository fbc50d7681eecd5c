package com.lantabex.ads.mediator.nimbus.internal

import com.adsbynimbus.render.AdController
import com.adsbynimbus.request.NimbusResponse

/**
 * The Nimbus response and the controller of the ad it rendered, kept as an ad response's object.
 */
data class AdNimbusResponseHolder(
    val nimbusResponse: NimbusResponse?,
    val adController: AdController?
)
