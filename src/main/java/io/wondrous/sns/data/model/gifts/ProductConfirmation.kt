package io.wondrous.sns.data.model.gifts

/**
 * Server texts for the dialog that confirms a product before it is used; a null text leaves the
 * local one in place.
 */
data class ProductConfirmation(
    val title: String?,
    val detail: String?,
    val buttonText: String?
)
