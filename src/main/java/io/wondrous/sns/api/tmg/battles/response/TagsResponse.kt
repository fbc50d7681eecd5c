package io.wondrous.sns.api.tmg.battles.response

/**
 * The battle tags a streamer may pick; a tag without allowed features is not offered.
 */
data class TagsResponse(
    val tags: List<Tag>
) {
    data class Tag(
        val name: String,
        val displayName: String,
        val score: Int,
        val suggested: Boolean,
        val authorized: Boolean,
        val allowedFeatures: List<String>?
    )
}
