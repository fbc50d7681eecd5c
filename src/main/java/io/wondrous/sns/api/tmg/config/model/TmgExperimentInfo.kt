/*
 * Gson model of an experiment assignment, where JSON experimentName maps to name, plus numeric
 * phase and variant ids.
 */
package io.wondrous.sns.api.tmg.config.model

import com.google.gson.annotations.SerializedName

data class TmgExperimentInfo(
    @SerializedName("experimentName")
    val name: String,
    @SerializedName("phaseId")
    val phaseId: Int,
    @SerializedName("variantId")
    val variantId: Int
)
