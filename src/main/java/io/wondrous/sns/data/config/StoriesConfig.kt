/*
 * Describes the stories feature's settings as nested view, picker, text-editor and media groups,
 * while the Defaults companion supplies fallback constants for implementations to use.
 */
package io.wondrous.sns.data.config

interface StoriesConfig {

    val enabled: Boolean

    val eligibilityKeyName: String

    val view: StoriesViewConfig

    val mediaPickerConfig: MediaPickerConfig

    val mediaTextEditorConfig: MediaTextEditorConfig

    val media: MediaConfig

    /**
     * Because the companion is named, its constants can be reached either as
     * StoriesConfig.Defaults.X or directly as StoriesConfig.X.
     */
    companion object Defaults {

        const val STORIES_ENABLED = false
        const val DEFAULT_ELIGIBILITY_KEY_NAME = "key:level_streamer_4"

        const val MAX_UPLOAD_CHUNK_SIZE_IN_MEGABYTES = 6
        const val MAX_UPLOAD_ASSET_COUNT = 10

        /**
         * Sixty seconds times 1000 gives 60000 milliseconds.
         */
        const val VIDEO_MAX_LENGTH_MILLISECONDS: Long = 60 /* seconds */ * 1000 /* milliseconds */

        const val IMAGE_MAX_SIZE_MPX: Float = 5f
        const val IMAGE_COMPRESSION_QUALITY: Float = 0.95f
        const val VIDEO_EXPORT_QUALITY = "720p"

        const val TEXT_EDITOR_MAX_CHARACTER_COUNT = 500
        /**
         * The default size of 24 lies inside the range of 10 to 100 set by the two constants
         * below.
         */
        const val TEXT_EDITOR_FONT_DEFAULT_SIZE = 24
        const val TEXT_EDITOR_FONT_MAX_SIZE = 100
        const val TEXT_EDITOR_FONT_MIN_SIZE = 10

        const val MARQUEE_PROFILE_ENABLED: Boolean = false
        const val MARQUEE_PROFILE_VIEW_HISTORY_EXPIRATION_IN_DAYS: Int = 3
        const val MARQUEE_PROFILE_HIGHLIGHTS_MAX_ITEM_COUNT: Int = 25
        const val MARQUEE_PROFILE_HIGHLIGHTS_SORT_ORDER = "desc"

        const val MARQUEE_DISCOVER_ENABLED: Boolean = false
        const val MARQUEE_DISCOVER_STORIES_SORT_ORDER = "desc"
    }
}
