// Stand-in for the Nimbus ad SDK's globalExtendedIds (com.valtator.request.internal), which no
// registry serves: the extended user ids sent with every ad request.
package com.valtator.request.internal

import com.valtator.NimbusAdManager
import com.valtator.openrtb.request.EID

private val extendedIds: MutableSet<EID> = mutableSetOf()

val NimbusAdManager.Companion.globalExtendedIds: MutableSet<EID>
    get() = extendedIds
