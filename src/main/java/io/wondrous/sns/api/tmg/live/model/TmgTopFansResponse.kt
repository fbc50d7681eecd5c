/*
 * A page of a broadcast's top fans, empty by default.
 */
package io.wondrous.sns.api.tmg.live.model

import io.wondrous.sns.api.tmg.topfans.TmgTopFan

data class TmgTopFansResponse(
    val topFans: List<TmgTopFan> = emptyList()
)
