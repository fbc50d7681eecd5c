// Stand-in for the ATS identity SDK's email identifier (com.liveramp.ats): see ../LRAtsManager.kt.
package com.liveramp.ats.model

/** An email given by its hashes; any of them may be missing. */
data class LREmailIdentifier(
    val sha1: String?,
    val sha256: String?,
    val md5: String?
)
