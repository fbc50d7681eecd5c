// Stand-in for the ATS identity SDK's configuration (com.liveramp.ats): see ../LRAtsManager.kt.
package com.liveramp.ats.model

data class LRAtsConfiguration(
    val configurationId: String?,
    val isTestMode: Boolean,
    val isLogsEnabled: Boolean,
    val apiKey: String?
)
