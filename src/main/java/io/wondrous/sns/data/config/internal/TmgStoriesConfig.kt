/*
 * Builds the stories feature settings by looking up named experiment keys in a ConfigContainer,
 * each key carrying its own fallback value. Every property is a getter, so each access runs the
 * lookups again and constructs new config objects from the container's current values. The key
 * definitions live in the companion, and the view, media, picker and text-editor getters combine
 * several of them into nested config objects. Media limits take their fallbacks from the injected
 * shared MediaConfig, so stories inherit those values unless a stories-specific key overrides
 * them.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.MediaConfig
import io.wondrous.sns.data.config.MediaPickerConfig
import io.wondrous.sns.data.config.MediaTextEditorConfig
import io.wondrous.sns.data.config.StoriesConfig
import io.wondrous.sns.data.config.StoriesMarqueeConfig
import io.wondrous.sns.data.config.StoriesMarqueeDiscoverConfig
import io.wondrous.sns.data.config.StoriesMarqueeDiscoverStoriesConfig
import io.wondrous.sns.data.config.StoriesMarqueeProfileConfig
import io.wondrous.sns.data.config.StoriesMarqueeProfileHighlightsConfig
import io.wondrous.sns.data.config.StoriesMediaConfig
import io.wondrous.sns.data.config.StoriesViewConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.durationExperimentOf
import io.wondrous.sns.data.experiment.floatExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * With the default arguments, lookups go to an EmptyConfigContainer and media fallbacks come from
 * a new TmgMediaConfig.
 */
class TmgStoriesConfig(
    private val config: ConfigContainer = EmptyConfigContainer(),
    private val sharedMediaConfig: MediaConfig = TmgMediaConfig()
) : StoriesConfig {

    /**
     * Stories stay off unless the config turns STORIES_ENABLED on, because its default variant is
     * OFF.
     */
    override val enabled: Boolean
        get() = STORIES_ENABLED.isOn(config)

    /**
     * The elvis fallback repeats the experiment's own default, so a null lookup still yields the
     * same key name.
     */
    override val eligibilityKeyName: String
        get() = REQUIRED_SKU_TO_POST.getValue(config) ?: "key:level_streamer_4"

    /**
     * The image display duration is read from config and defaults to 5 s. The sort orders use `!!`, so
     * a null lookup throws NullPointerException when this getter runs.
     */
    override val view: StoriesViewConfig
        get() = StoriesViewConfig(
            imageDisplayDurationMs = (VIEW_IMAGE_DISPLAY_DURATION.getValue(config)
                ?: 5.toDuration(DurationUnit.SECONDS)).inWholeMilliseconds,
            marquee = StoriesMarqueeConfig(
                profile = StoriesMarqueeProfileConfig(
                    enabled = MARQUEE_PROFILE_ENABLED.isOn(config),
                    viewHistoryExpireInDays = MARQUEE_PROFILE_VIEW_HISTORY_EXPIRATION_IN_DAYS.getValue(config),
                    highlights = StoriesMarqueeProfileHighlightsConfig(
                        sortOrder = MARQUEE_PROFILE_HIGHLIGHTS_SORT_ORDER.getValue(config)!!,
                        maxItemCount = MARQUEE_PROFILE_MAX_ITEM_COUNT.getValue(config)
                    )
                ),
                discover = StoriesMarqueeDiscoverConfig(
                    enabled = MARQUEE_DISCOVER_ENABLED.isOn(config),
                    stories = StoriesMarqueeDiscoverStoriesConfig(
                        sortOrder = MARQUEE_DISCOVER_STORIES_SORT_ORDER.getValue(config)!!
                    )
                )
            )
        )

    /**
     * Each media key is created on every access, with its default taken from sharedMediaConfig at
     * that moment. The video length is read as an Int, widened to Long and capped at 60000 ms, so
     * a configured or shared value of 90000 becomes 60000. The export quality falls back to "720p"
     * only when the lookup yields null.
     */
    override val media: MediaConfig
        get() = StoriesMediaConfig(
            uploadChunkSizeInMegaBytes = integerExperimentOf(
                "stories.media.uploadChunkSize",
                sharedMediaConfig.uploadChunkSizeInMegaBytes
            ).getValue(config),
            videoMaxLengthMillis = integerExperimentOf(
                "stories.media.video.maxLengthMillis",
                sharedMediaConfig.videoMaxLengthMillis.toInt()
            ).getValue(config).toLong().coerceAtMost(60000L),
            videoPresetExportQuality = stringExperimentOf(
                "stories.media.video.presetExportQuality",
                sharedMediaConfig.videoPresetExportQuality
            ).getValue(config) ?: "720p",
            imageMaxSizeMpx = floatExperimentOf(
                "stories.media.image.maxSizeMp",
                sharedMediaConfig.imageMaxSizeMpx
            ).getValue(config),
            imageCompressionQuality = floatExperimentOf(
                "stories.media.image.compressionQuality",
                sharedMediaConfig.imageCompressionQuality
            ).getValue(config),
        )

    /**
     * Unless the config overrides them, a picker allows up to 10 assets and leaves the camera off.
     */
    override val mediaPickerConfig: MediaPickerConfig
        get() = MediaPickerConfig(
            maxUploadAssetCount = MAX_UPLOAD_ASSET_COUNT.getValue(config),
            cameraEnabled = CAMERA_ENABLED.isOn(config)
        )

    /**
     * Each field maps one companion key. The defaults are a font size of 24 within 10 to 100, at
     * most 500 characters, and the ten preset picker colours.
     */
    override val mediaTextEditorConfig: MediaTextEditorConfig
        get() = MediaTextEditorConfig(
            defaultFontSize = TEXT_EDITOR_FONT_DEFAULT_SIZE.getValue(config),
            maximumFontSize = TEXT_EDITOR_FONT_MAX_SIZE.getValue(config),
            minimumFontSize = TEXT_EDITOR_FONT_MIN_SIZE.getValue(config),
            maxCharacterCount = TEXT_EDITOR_MAX_CHARACTER_COUNT.getValue(config),
            colorsInHex = COLORS_IN_HEX.getValue(config)
        )

    /**
     * The keys are public, so other code can read the same experiments. Key names are grouped
     * under stories.create and stories.view.
     */
    companion object {

        /**
         * List of hex color values available in the colour picker.
         */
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

        // The flag is OFF by default, so a container without this key leaves stories disabled.
        val STORIES_ENABLED = booleanExperimentOf("stories.enabled", BooleanVariant.OFF)

        // The unit argument is seconds. The view getter converts the resulting Duration to whole
        // milliseconds, so the 5 s default becomes 5000.
        val VIEW_IMAGE_DISPLAY_DURATION = durationExperimentOf(
            "stories.view.image.displayDuration",
            DurationUnit.SECONDS,
            5.toDuration(DurationUnit.SECONDS)
        )

        // CREATE
        val REQUIRED_SKU_TO_POST = stringExperimentOf(
            "stories.create.eligibilityKeyName",
            "key:level_streamer_4"
        )
        // Caps how many assets the media picker may select, 10 by default.
        val MAX_UPLOAD_ASSET_COUNT = integerExperimentOf(
            "stories.create.mediaPicker.maxUploadAssetCount",
            10
        )
        // The camera option in the picker is off by default.
        val CAMERA_ENABLED = booleanExperimentOf(
            "stories.create.mediaPicker.cameraEnabled",
            BooleanVariant.OFF
        )
        // The editor's starting font size is 24, which lies between the minimum and maximum
        // defaults below.
        val TEXT_EDITOR_FONT_DEFAULT_SIZE = integerExperimentOf(
            "stories.create.textEditor.defaultFontSize",
            24
        )
        // Upper bound for the text editor font size.
        val TEXT_EDITOR_FONT_MAX_SIZE = integerExperimentOf(
            "stories.create.textEditor.maximumFontSize",
            100
        )
        // Lower bound for the text editor font size.
        val TEXT_EDITOR_FONT_MIN_SIZE = integerExperimentOf(
            "stories.create.textEditor.minimumFontSize",
            10
        )
        // Longest text, in characters, that the editor accepts by default.
        val TEXT_EDITOR_MAX_CHARACTER_COUNT = integerExperimentOf(
            "stories.create.textEditor.maxCharacterCount",
            500
        )
        // Falls back to the ten hex colours in DEFAULT_COLOR_PICKER_VALUES_IN_HEX.
        val COLORS_IN_HEX = stringListExperimentOf(
            "stories.create.textEditor.colorPicker.colors",
            DEFAULT_COLOR_PICKER_VALUES_IN_HEX
        )

        // MARQUEE
        val MARQUEE_PROFILE_ENABLED = booleanExperimentOf(
            "stories.view.marquee.profile.enabled",
            BooleanVariant.OFF
        )
        // View history for the profile marquee expires after 3 days by default.
        val MARQUEE_PROFILE_VIEW_HISTORY_EXPIRATION_IN_DAYS = integerExperimentOf(
            "stories.view.marquee.profile.viewHistoryExpireInDays",
            3
        )
        // Limits the profile highlights to 25 items by default.
        val MARQUEE_PROFILE_MAX_ITEM_COUNT = integerExperimentOf(
            "stories.view.marquee.profile.highlights.maxItemCount",
            25
        )
        // The default is "desc". The view getter dereferences this value with !!.
        val MARQUEE_PROFILE_HIGHLIGHTS_SORT_ORDER = stringExperimentOf(
            "stories.view.marquee.profile.highlights.sortOrder",
            "desc"
        )
        // The discover marquee is off by default, independently of the profile marquee.
        val MARQUEE_DISCOVER_ENABLED = booleanExperimentOf(
            "stories.view.marquee.discover.enabled",
            BooleanVariant.OFF
        )
        // The discover stories sort order defaults to "desc" and is also read with !! in view.
        val MARQUEE_DISCOVER_STORIES_SORT_ORDER = stringExperimentOf(
            "stories.view.marquee.discover.stories.sortOrder",
            "desc"
        )
    }
}
