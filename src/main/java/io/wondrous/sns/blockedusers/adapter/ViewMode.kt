package io.wondrous.sns.blockedusers.adapter

/**
 * What the row at the end of a paged list shows: a spinner while loading, or a retry button.
 */
enum class ViewMode {
    LOADING,
    RETRY
}
