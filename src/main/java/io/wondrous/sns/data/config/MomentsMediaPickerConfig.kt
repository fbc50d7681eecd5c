package io.wondrous.sns.data.config

/**
 * The media picker of moments: how many assets one upload takes, and whether the camera is offered.
 */
data class MomentsMediaPickerConfig(
    val maxUploadAssetCount: Int,
    val isCameraEnabled: Boolean
)
