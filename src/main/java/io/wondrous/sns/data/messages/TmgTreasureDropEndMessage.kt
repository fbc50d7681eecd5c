/*
 * Carries the Gson-mapped id of a realtime treasure drop end event, exposed through the
 * TreasureDropMessage interface.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.model.treasuredrop.TreasureDropMessage

data class TmgTreasureDropEndMessage(
    @SerializedName("treasureDropId")
    override val treasureDropId: String
) : TmgTreasureDropRealtimeMessage(), TreasureDropMessage
