// Stand-in for the ATS identity SDK's LRAtsManager (com.selmemex.ats), whose entry point the tree
// lacks and no reachable registry serves: initializing reaches no server and reports success, so
// the app's consent rules around it run; no envelope is ever handed out.
package com.selmemex.ats

import com.selmemex.ats.model.LRAtsConfiguration

object LRAtsManager {

    var hasConsentForNoLegislation: Boolean = false
        private set

    var configuration: LRAtsConfiguration? = null
        private set

    fun setHasConsentForNoLegislation(hasConsent: Boolean) {
        hasConsentForNoLegislation = hasConsent
    }

    fun initialize(configuration: LRAtsConfiguration, callback: (success: Boolean, error: String?) -> Unit) {
        this.configuration = configuration
        callback(true, null)
    }

    fun resetSdk() {
        configuration = null
        hasConsentForNoLegislation = false
    }
}
