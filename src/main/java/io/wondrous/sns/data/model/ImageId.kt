package io.wondrous.sns.data.model

/**
 * The server's id of a profile image.
 */
data class ImageId(val value: String) {
    companion object {
        /**
         * A missing id gives no ImageId.
         */
        @JvmStatic
        fun from(id: String?): ImageId? = id?.let { ImageId(it) }
    }
}
