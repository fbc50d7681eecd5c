package io.wondrous.sns.api.tmg.config.internal

import com.google.gson.annotations.SerializedName

/**
 * Experiment assignment; the JSON key experimentName maps to name.
 */
internal data class TmgExperimentInfo(
    @SerializedName("experimentName")
    val name: String,
    @SerializedName("phaseId")
    val phaseId: Int,
    @SerializedName("variantId")
    val variantId: Int
)
