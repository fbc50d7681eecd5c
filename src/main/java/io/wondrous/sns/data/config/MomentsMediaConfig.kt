/*
 * Bundles media upload and capture limits with picker and text editor settings. Video length is in
 * milliseconds, image size is in megapixels, and upload chunks are in megabytes.
 */
package io.wondrous.sns.data.config

data class MomentsMediaConfig(
    val enabled: Boolean,
    val uploadChunkSizeInMegaBytes: Int,
    val maxVideoLengthMillis: Long,
    val videoPresetExportQuality: String,
    val maxImageSizeMpx: Float,
    val photoCompressionQuality: Float,
    val momentsMediaPickerConfig: MomentsMediaPickerConfig,
    val momentsMediaTextEditorConfig: MomentsMedaTextEditorConfig
)
