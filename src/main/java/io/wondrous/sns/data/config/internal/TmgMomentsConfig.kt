/*
 * Assembles the moments feature settings from a ConfigContainer, which defaults to an
 * EmptyConfigContainer, by evaluating experiment definitions held in the companion object. The
 * marquee and media getters each build a new nested config object on every access from the current
 * experiment values, so nothing is kept between reads. Nullable string results are swapped for
 * fixed fallbacks before they reach the config objects, and the one Int video length is widened to
 * Long.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.MomentsConfig
import io.wondrous.sns.data.config.MomentsMarqueeConfig
import io.wondrous.sns.data.config.MomentsMarqueeProfileHighlightsConfig
import io.wondrous.sns.data.config.MomentsMarqueeProfileMomentsConfig
import io.wondrous.sns.data.config.MomentsMedaTextEditorConfig
import io.wondrous.sns.data.config.MomentsMediaConfig
import io.wondrous.sns.data.config.MomentsMediaPickerConfig
import io.wondrous.sns.data.config.MomentsProfileMarqueeConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgMomentsConfig(private val config: ConfigContainer = EmptyConfigContainer()) : MomentsConfig {

    override val enabled: Boolean
        get() = MOMENTS_ENABLED.isOn(config)

    /**
     * Nests the profile marquee flag, the view-history expiry, the moment sort order, and the
     * highlight sort order and item cap into one MomentsMarqueeConfig. Both sort orders become
     * "asc" whenever the string experiment yields null.
     */
    override val marquee: MomentsMarqueeConfig
        get() = MomentsMarqueeConfig(
            MomentsProfileMarqueeConfig(
                enabled = MOMENTS_MARQUEE_PROFILE_ENABLED.isOn(config),
                viewHistoryExpireInDays = MOMENTS_MARQUEE_PROFILE_VIEW_HISTORY_EXPIRATION_IN_DAYS.getValue(config),
                moments = MomentsMarqueeProfileMomentsConfig(
                    sortOrder = MARQUEE_PROFILE_MOMENTS_SORT_ORDER.getValue(config) ?: "asc"
                ),
                highlights = MomentsMarqueeProfileHighlightsConfig(
                    sortOrder = MARQUEE_PROFILE_HIGHLIGHTS_SORT_ORDER.getValue(config) ?: "asc",
                    maxItemCount = MARQUEE_PROFILE_HIGHLIGHTS_MAX_ITEM_COUNT.getValue(config)
                )
            )
        )

    /**
     * Builds the media settings together with the picker and text-editor sub-configs. The video
     * length is read as an Int and widened, so 10000 becomes 10000L milliseconds, and a null
     * export quality becomes "720p".
     */
    override val media: MomentsMediaConfig
        get() = MomentsMediaConfig(
            enabled = MOMENTS_MEDIA_ENABLED.isOn(config),
            uploadChunkSizeInMegaBytes = MAX_UPLOAD_CHUNK_SIZE_IN_MEGABYTES.getValue(config),
            maxVideoLengthMillis = MAX_VIDEO_LENGTH_MILLISECONDS.getValue(config).toLong(),
            videoPresetExportQuality = VIDEO_EXPORT_QUALITY.getValue(config) ?: "720p",
            maxImageSizeMpx = MAX_IMAGE_SIZE.getValue(config),
            photoCompressionQuality = PHOTO_COMPRESSION_QUALITY.getValue(config),
            momentsMediaPickerConfig = MomentsMediaPickerConfig(
                maxUploadAssetCount = MAX_UPLOAD_ASSET_COUNT.getValue(config),
                isCameraEnabled = CAMERA_ENABLED.isOn(config)
            ),
            momentsMediaTextEditorConfig = MomentsMedaTextEditorConfig(
                colorsInHex = COLORS_IN_HEX.getValue(config)
            )
        )

    /**
     * Experiment keys and the values passed at creation. The marquee and media getters read each
     * one against the instance's own container.
     */
    companion object {

        val MOMENTS_ENABLED
            = BooleanExperiment.createExperiment("moments.enabled", BooleanVariant.OFF)

        val MOMENTS_MEDIA_ENABLED
            = BooleanExperiment.createExperiment("moments.media.enabled", BooleanVariant.OFF)

        // Created with 6 and passed straight to uploadChunkSizeInMegaBytes with no unit
        // conversion.
        val MAX_UPLOAD_CHUNK_SIZE_IN_MEGABYTES
            = IntegerExperiment.createExperiment("moments.media.uploadChunkSize", 6)

        val MAX_VIDEO_LENGTH_MILLISECONDS
            = IntegerExperiment.createExperiment("moments.media.maxVideoLengthMillis", 10000)

        val VIDEO_EXPORT_QUALITY
            = StringExperiment.createExperiment("moments.media.videoPresetExportQuality", "720p")

        // Float values pass through unchanged: this one goes to maxImageSizeMpx, and the next,
        // created with 0.95f, goes to photoCompressionQuality.
        val MAX_IMAGE_SIZE
            = FloatExperiment.createExperiment("moments.media.maxImageSizeMp", 5f)

        val PHOTO_COMPRESSION_QUALITY
            = FloatExperiment.createExperiment("moments.media.photoCompressionQuality", 0.95f)

        // Created with 10, and read together with CAMERA_ENABLED into the media picker config.
        val MAX_UPLOAD_ASSET_COUNT
            = IntegerExperiment.createExperiment("moments.media.picker.maxUploadAssetCount", 10)

        val CAMERA_ENABLED
            = BooleanExperiment.createExperiment("moments.media.picker.cameraEnabled", BooleanVariant.OFF)

        // Ten hex color strings, private to the companion. They are used only as the list passed
        // when creating COLORS_IN_HEX.
        private val DEFAULT_COLOR_PICKER_VALUES_IN_HEX = listOf(
            "#FD3F49",
            "#FF9900",
            "#FFB000",
            "#4AB84A",
            "#05B3B3",
            "#2580EB",
            "#8334D6",
            "#E3007F",
            "#000000",
            "#FFFFFF"
        )

        val COLORS_IN_HEX
            = StringListExperiment.createExperiment("moments.media.textEditor.colorPicker.colors", DEFAULT_COLOR_PICKER_VALUES_IN_HEX)

        // These marquee experiments are read only by the marquee getter. Both sort orders are
        // created with "asc" and the highlights cap with 25.
        val MOMENTS_MARQUEE_PROFILE_ENABLED
            = BooleanExperiment.createExperiment("moments.marquee.profile.enabled", BooleanVariant.OFF)

        // Created with 3 and read into viewHistoryExpireInDays as a day count.
        val MOMENTS_MARQUEE_PROFILE_VIEW_HISTORY_EXPIRATION_IN_DAYS
            = IntegerExperiment.createExperiment("moments.marquee.profile.viewHistoryExpireInDays", 3)

        val MARQUEE_PROFILE_MOMENTS_SORT_ORDER
            = StringExperiment.createExperiment("moments.marquee.profile.moments.sortOrder", "asc")

        val MARQUEE_PROFILE_HIGHLIGHTS_SORT_ORDER
            = StringExperiment.createExperiment("moments.marquee.profile.highlights.sortOrder", "asc")

        val MARQUEE_PROFILE_HIGHLIGHTS_MAX_ITEM_COUNT
            = IntegerExperiment.createExperiment("moments.marquee.profile.highlights.maxItemCount", 25)
    }
}
