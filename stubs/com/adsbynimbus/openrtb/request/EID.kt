// Stand-in for the Nimbus ad SDK's OpenRTB EID and UID (com.adsbynimbus.openrtb.request), which no
// registry serves: an extended id source and the user ids it gives.
package com.adsbynimbus.openrtb.request

data class EID(val source: String, val uids: Set<UID>)

data class UID(val id: String, val atype: Int = 1, val ext: MutableMap<String, String>? = null)
