package io.wondrous.sns.broadcast.events

import io.wondrous.sns.data.model.SnsUserDetails

/**
 * A broadcast was loaded: whose it is ([user]) and where the viewer came from ([source]).
 */
data class BroadcastLoadEvent(val user: SnsUserDetails, val source: String?)
