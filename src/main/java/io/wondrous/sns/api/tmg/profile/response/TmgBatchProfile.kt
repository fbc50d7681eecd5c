package io.wondrous.sns.api.tmg.profile.response

/**
 * One entry of a batch profile request: the HTTP status of that profile and its body.
 */
data class TmgBatchProfile(
    val statusCode: Int,
    val body: ProfileResponse
)
