/*
 * The Gson body of recordExperimentAssignment: the phase and variant ids as numbers.
 */
package io.wondrous.sns.api.tmg.config.request

import com.google.gson.annotations.SerializedName

data class TmgExperimentAssignmentRequest(
    @SerializedName("phaseId")
    val phaseId: Int,
    @SerializedName("variantId")
    val variantId: Int
)
