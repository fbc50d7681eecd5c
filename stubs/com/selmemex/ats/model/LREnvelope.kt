// Stand-in for the envelope result of the ATS identity SDK (com.selmemex.ats): see ../LRAtsManager.kt.
package com.selmemex.ats.model

/** The envelope issued for an identifier. */
data class LREnvelope(val envelope: String?)
