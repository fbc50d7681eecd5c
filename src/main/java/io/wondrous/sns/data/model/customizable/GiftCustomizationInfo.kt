package io.wondrous.sns.data.model.customizable

/**
 * What the sender wrote on a customized gift; empty when nothing.
 */
data class GiftCustomizationInfo(
    val text: String
)
