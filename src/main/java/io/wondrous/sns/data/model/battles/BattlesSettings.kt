package io.wondrous.sns.data.model.battles

import com.google.gson.annotations.SerializedName

/**
 * A streamer's battle settings, as the api names them.
 */
data class BattlesSettings(
    @SerializedName("mergeBattleChat") val isChatMergingEnabled: Boolean = false
)
