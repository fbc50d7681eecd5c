/*
 * Exposes shared-media limits by reading each value from the injected ConfigContainer through a
 * companion experiment: upload chunk size, video length and export quality, and image size and
 * compression quality. Each property has a custom getter, so every access queries the container
 * again rather than caching a value.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.MediaConfig
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.floatExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf

class TmgMediaConfig(private val config: ConfigContainer = EmptyConfigContainer()) : MediaConfig {

    override val uploadChunkSizeInMegaBytes: Int get() {
        return MAX_UPLOAD_CHUNK_SIZE_IN_MEGABYTES.getValue(config)
    }

    /**
     * The experiment holds an Int, and toLong only widens it, so the 10_000 given below reaches
     * callers as 10000L, which is ten seconds in milliseconds.
     */
    override val videoMaxLengthMillis: Long get() {
        return VIDEO_MAX_LENGTH_MILLISECONDS.getValue(config).toLong()
    }

    /**
     * If the experiment yields null, the same "720p" given to it in code is returned, so callers
     * never see null.
     */
    override val videoPresetExportQuality: String get() {
        return VIDEO_EXPORT_QUALITY.getValue(config) ?: "720p"
    }

    override val imageMaxSizeMpx: Float get() {
        return IMAGE_MAX_SIZE.getValue(config)
    }

    override val imageCompressionQuality: Float get() {
        return IMAGE_COMPRESSION_QUALITY.getValue(config)
    }

    companion object {
        val MAX_UPLOAD_CHUNK_SIZE_IN_MEGABYTES: IntegerExperiment = integerExperimentOf("sharedMedia.uploadChunkSize", 6)

        val VIDEO_MAX_LENGTH_MILLISECONDS: IntegerExperiment = integerExperimentOf("sharedMedia.video.maxLengthMillis", 10_000)
        val VIDEO_EXPORT_QUALITY: StringExperiment = stringExperimentOf("sharedMedia.video.presetExportQuality", "720p")

        val IMAGE_MAX_SIZE: FloatExperiment = floatExperimentOf("sharedMedia.image.maxSizeMp", 5f)
        val IMAGE_COMPRESSION_QUALITY: FloatExperiment = floatExperimentOf("sharedMedia.image.compressionQuality", .95f)
    }
}
