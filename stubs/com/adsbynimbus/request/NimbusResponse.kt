// Stand-in for the Nimbus ad SDK's NimbusResponse (com.adsbynimbus.request), which no registry
// serves: an auction's answer, with the winning bid in cents and the network that won. No auction
// is run here, so none is made.
package com.adsbynimbus.request

abstract class NimbusResponse {
    abstract fun bidInCents(): Int

    abstract fun network(): String
}
