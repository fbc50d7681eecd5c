package io.wondrous.sns.data.model

/**
 * A moderation warning shown to the user, who acknowledges it by [id].
 */
data class SnsUserWarning(
    val id: String,
    val title: String?,
    val body: String?,
    val source: String?,
    val referenceId: String?,
    val type: String?
) {
    val warningId: String get() = id
}
