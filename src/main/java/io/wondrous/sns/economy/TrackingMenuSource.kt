package io.wondrous.sns.economy

/**
 * Menu a tracked screen was opened from.
 */
enum class TrackingMenuSource : TrackingSource {
    UNKNOWN
}
