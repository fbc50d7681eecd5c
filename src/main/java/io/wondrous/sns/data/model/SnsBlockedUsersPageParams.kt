package io.wondrous.sns.data.model

/**
 * What a blocked users page is asked for: the name query, who made the blocks, which kind of
 * block and the order; each may be left out.
 */
data class SnsBlockedUsersPageParams(
    val query: String?,
    val createdBy: String?,
    val blockType: SnsBlockFilterType?,
    val orderBy: SnsBlockedUsersOrderBy?
)
