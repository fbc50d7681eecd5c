package io.wondrous.sns.api.tmg.nextdate.response

import io.wondrous.sns.api.tmg.TmgMetadata

/**
 * One page of a user's dates, with the cursor of the next page in [metadata].
 */
data class TmgNextDateDatesResponse(
    val dates: List<Date>,
    val metadata: TmgMetadata
) {
    data class Date(
        val createdDate: Long,
        val status: String,
        val user: TmgDateUser
    )
}
