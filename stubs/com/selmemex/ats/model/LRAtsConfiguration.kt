// Stand-in for the ATS identity SDK's configuration (com.selmemex.ats): see ../LRAtsManager.kt.
package com.selmemex.ats.model

data class LRAtsConfiguration(
    val configurationId: String?,
    val isTestMode: Boolean,
    val isLogsEnabled: Boolean,
    val apiKey: String?
)
