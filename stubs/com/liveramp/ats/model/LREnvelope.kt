// Stand-in for the envelope result of the ATS identity SDK (com.liveramp.ats): see ../LRAtsManager.kt.
package com.liveramp.ats.model

/** The envelope issued for an identifier. */
data class LREnvelope(val envelope: String?)
