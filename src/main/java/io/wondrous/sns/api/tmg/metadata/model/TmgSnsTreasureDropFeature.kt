/*
 * Gson model for a treasure-drop feature that reads the drop from the JSON field "payload" and
 * incompatibleAction under its own name.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.treasuredrop.model.TmgSnsTreasureDrop

data class TmgSnsTreasureDropFeature(
    @SerializedName("payload")
    val treasureDrop: TmgSnsTreasureDrop,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsFeature {
    companion object {
        const val TYPE = "treasuredrop"
    }
}
