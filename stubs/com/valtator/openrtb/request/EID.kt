// Stand-in for the Nimbus ad SDK's OpenRTB EID and UID (com.valtator.openrtb.request), which no
// registry serves: an extended id source and the user ids it gives.
package com.valtator.openrtb.request

data class EID(val source: String, val uids: Set<UID>)

data class UID(val id: String, val atype: Int = 1, val ext: MutableMap<String, String>? = null)
