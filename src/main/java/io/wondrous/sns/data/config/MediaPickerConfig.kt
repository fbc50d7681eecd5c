/*
 * Media picker limits; by default up to 10 assets are allowed with the camera off.
 */
package io.wondrous.sns.data.config

data class MediaPickerConfig(
    val maxUploadAssetCount: Int = 10,
    val cameraEnabled: Boolean = false
)
