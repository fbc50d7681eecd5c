// Stand-in for the ATS identity SDK's manager (com.liveramp.ats), an SDK no registry serves. It
// reaches no server: initializing keeps the configuration and succeeds; an envelope is never
// issued, so each request answers with no envelope and an error.
package com.liveramp.ats

import com.liveramp.ats.model.LRAtsConfiguration
import com.liveramp.ats.model.LREmailIdentifier
import com.liveramp.ats.model.LREnvelope

object LRAtsManager {

    private var configuration: LRAtsConfiguration? = null

    private var hasConsentForNoLegislation = false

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

    fun getEnvelope(identifier: LREmailIdentifier, callback: (result: LREnvelope?, error: String?) -> Unit) {
        if (configuration == null) {
            callback(null, "SDK not initialized")
        } else {
            callback(null, "No envelope: no ATS server is reachable")
        }
    }
}
