package io.wondrous.sns.data.experiment

/**
 * The variant [variantId] of the experiment [name], in its phase [phaseId], that the user is
 * assigned to.
 */
data class ExperimentInfo(
    val name: String,
    val phaseId: Int,
    val variantId: Int
)
