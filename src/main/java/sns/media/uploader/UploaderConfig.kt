/*
 * Holds per-upload settings, read by Gson under the serialized names shown. Its Kotlin defaults
 * are a helper-supplied chunk size, 10 attempts, a default image config and no video config.
 */
package sns.media.uploader

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.util.getDefaultChunkSizeInBytes

data class UploaderConfig(
    @SerializedName("chunkSize")
    val chunkSizeInBytes: Long = getDefaultChunkSizeInBytes(),
    @SerializedName("maxAttempts")
    val maxUploadAttempts: Int = 10,
    @SerializedName("imageConfig")
    val imageUploadConfig: ImageUploadConfig? = ImageUploadConfig(),
    @SerializedName("videoConfig")
    val videoUploadConfig: VideoUploadConfig? = null
)
