package io.wondrous.sns.data.messages

/**
 * A warning the service sends the user.
 */
data class TmgUserWarningMessage(
    val userWarning: UserWarning
) {

    data class UserWarning(
        val warningId: String,
        val title: String?,
        val body: String?,
        val source: String?,
        val referenceId: String?,
        val type: String?
    )
}
