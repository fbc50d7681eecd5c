package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings

/**
 * The broadcast's guest settings, which may be missing.
 */
data class TmgSnsGuestFeature(
    val type: String,
    val settings: TmgGuestSettings?,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature
