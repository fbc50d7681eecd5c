/*
 * Supplies MediaConfig's upload chunk size and its video and image limits as constructor
 * properties.
 */
package io.wondrous.sns.data.config

/**
 * This is a plain class rather than a data class, so two instances compare by identity.
 */
class StoriesMediaConfig(
    override val uploadChunkSizeInMegaBytes: Int,
    override val videoMaxLengthMillis: Long,
    override val videoPresetExportQuality: String,
    override val imageMaxSizeMpx: Float,
    override val imageCompressionQuality: Float
) : MediaConfig
