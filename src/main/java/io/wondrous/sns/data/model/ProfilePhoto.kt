package io.wondrous.sns.data.model

/**
 * One profile image at its two sizes.
 */
data class ProfilePhoto(
    val square: String?,
    val large: String?,
    val id: ImageId? = null
) {
    companion object {
        /**
         * Stands in for a missing photo: no urls and no id.
         */
        @JvmField
        val noop = ProfilePhoto(null, null, null)
    }
}
