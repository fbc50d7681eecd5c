package io.wondrous.sns.livepreview.data

import io.wondrous.sns.data.model.VideoItem

/**
 * What a live preview loads its broadcasts from: video items at hand, a generic list asked of the
 * server, or the broadcasts of some users.
 */
sealed class LivePreviewInput {

    data class TmgVideoItem(val item: VideoItem) : LivePreviewInput()

    data class TmgVideoItemList(val items: List<VideoItem>) : LivePreviewInput()

    data class GenericPreviewList(
        val count: Int,
        val location: String?,
        val filters: List<String>?
    ) : LivePreviewInput()

    data class UserId(val userId: String) : LivePreviewInput()

    data class UserIdList(val userIds: List<String>) : LivePreviewInput()
}

/**
 * The input's video items or user ids as a list; a generic list holds neither and gives an empty
 * list.
 */
fun LivePreviewInput.toList(): List<Any> = when (this) {
    is LivePreviewInput.TmgVideoItem -> listOf(item)
    is LivePreviewInput.TmgVideoItemList -> items
    is LivePreviewInput.UserId -> listOf(userId)
    is LivePreviewInput.UserIdList -> userIds
    is LivePreviewInput.GenericPreviewList -> emptyList()
}
