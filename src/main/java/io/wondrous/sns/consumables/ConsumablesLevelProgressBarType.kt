package io.wondrous.sns.consumables

/**
 * Which level progress bar the consumables menu shows: the viewer's, or none.
 */
enum class ConsumablesLevelProgressBarType {
    VIEWER,
    NONE
}
