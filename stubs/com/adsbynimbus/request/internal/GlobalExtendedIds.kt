// Stand-in for the Nimbus ad SDK's globalExtendedIds (com.adsbynimbus.request.internal), which no
// registry serves: the extended user ids sent with every ad request.
package com.adsbynimbus.request.internal

import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.openrtb.request.EID

private val extendedIds: MutableSet<EID> = mutableSetOf()

val NimbusAdManager.Companion.globalExtendedIds: MutableSet<EID>
    get() = extendedIds
