// Stand-in for the ATS identity SDK's LRAtsConfiguration (com.selmemex.ats.model), which no
// reachable registry serves: what the SDK is initialized with.
package com.selmemex.ats.model

data class LRAtsConfiguration(
    val configurationId: String?,
    val isTestMode: Boolean,
    val isLogsEnabled: Boolean,
    val appId: String?
)
