/*
 * Holds the customization info inside a customized gift's metadata.
 */
package io.wondrous.sns.data.model.customizable

data class CustomizableMetadata(
    val customization: GiftCustomizationInfo
)
