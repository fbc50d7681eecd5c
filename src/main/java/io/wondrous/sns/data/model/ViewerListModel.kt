package io.wondrous.sns.data.model

/**
 * The gifters of a broadcast's viewer list: its [fans] and the other gifters ([objects]) that can
 * fill up a short fan list.
 */
data class ViewerListModel(
    val fans: List<TopGifter>,
    val objects: List<TopGifter>
)
