package io.wondrous.sns.data.model.scheduledshows

/**
 * How the current user relates to a scheduled show: hosting it or attending it.
 */
enum class Category {
    HOSTED,
    ATTENDING
}
